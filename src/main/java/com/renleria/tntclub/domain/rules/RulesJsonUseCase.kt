/*
 * Use-case class that keeps the RulesRepository it receives as a private property.
 */
package com.renleria.tntclub.domain.rules

class RulesJsonUseCase(private val rulesRepository: RulesRepository) {

}
