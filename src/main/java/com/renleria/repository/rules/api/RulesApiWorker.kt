/*
 * Holds the RulesApi it is given and declares no calls of its own.
 */
package com.renleria.repository.rules.api

class RulesApiWorker(
    private val api: RulesApi) {

}
