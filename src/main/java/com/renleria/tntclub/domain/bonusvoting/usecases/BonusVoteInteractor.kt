package com.renleria.tntclub.domain.bonusvoting.usecases

import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import io.reactivex.Single

/**
 * Each call yields one Single, which either emits the event names once or signals an error.
 */
interface BonusVoteInteractor {
    fun getEventsForAnalytic(): Single<AnalyticEventNames>
}
