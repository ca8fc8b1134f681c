/*
 * Implements RulesRepository with an empty body and keeps the RulesApiWorker it is given.
 */
package com.renleria.repository.rules

import com.renleria.repository.rules.api.RulesApiWorker
import com.renleria.tntclub.domain.rules.RulesRepository

class RulesRepositoryImpl(private val apiWorker: RulesApiWorker) : RulesRepository {

}
