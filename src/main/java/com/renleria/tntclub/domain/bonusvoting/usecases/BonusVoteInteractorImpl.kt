package com.renleria.tntclub.domain.bonusvoting.usecases

import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.BonusVoteRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.Single

/** The analytics names of the bonus vote, from the bonus vote config that the app config names. */
class BonusVoteInteractorImpl(
    private val bonusVoteRepository: BonusVoteRepository,
    private val registrationRepository: RegistrationRepository,
    private val configRepository: ConfigRepository
) : BonusVoteInteractor {

    override fun getEventsForAnalytic(): Single<AnalyticEventNames> =
        bonusVoteRepository.getConfigFields(configRepository.getConfig()?.bonusVoteConfig.orEmpty())
            .map { it.analyticEventNames }
}
