/*
 * Implements the domain CitroenRepository by delegating to the workers it is given. The config
 * comes from the persistence worker and is mapped to the domain model on every read. The current
 * activity name and the onboarding flags come from the preferences worker. It also holds a
 * nullable conformity data field that callers can reset.
 */
package com.renleria.repository.citroen

import com.renleria.repository.citroen.api.mapper.QuizMapper
import com.renleria.repository.citroen.api.mapper.TrueFalseMapper
import com.renleria.repository.citroen.api.mapper.mapToDomainData
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfig
import com.renleria.tntclub.domain.citroen.find_conformity.CitroenConformityDomainData
import com.renleria.tntclub.domain.config.ConfigRepository

class CitroenRepositoryImpl internal constructor(
    private val apiWorker: CitroenApiWorker,
    private val persistenceWorker: CitroenPersistenceWorker,
    private val sharedPrefsWorker: CitroenSharedPrefsWorker,
    private val quizMapper: QuizMapper,
    private val trueFalseMapper: TrueFalseMapper,
    private val configRepository: ConfigRepository
) : CitroenRepository {

    /**
     * Starts as null and is set back to null by nullifyDomainData, so any reader must handle the
     * null case.
     */
    private var domainData: CitroenConformityDomainData? = null

    /**
     * Nothing is cached here: each access reloads the persisted response and maps it again.
     */
    override val config: CitroenConfig
        get() = mapToDomainData(persistenceWorker.getConfig())

    override fun getCurrentActivityName(): String {
        return sharedPrefsWorker.getCurrentActivityName()
    }

    override fun isQuizOnBoardingWasShowed(key: String): Boolean {
        return sharedPrefsWorker.isQuizOnBoardingShowed(key)
    }

    override fun nullifyDomainData() {
        domainData = null
    }

}
