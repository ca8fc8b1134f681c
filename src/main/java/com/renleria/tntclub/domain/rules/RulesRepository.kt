/*
 * Interface that RulesJsonUseCase receives through its constructor; it declares no members.
 */
package com.renleria.tntclub.domain.rules

interface RulesRepository {

}
