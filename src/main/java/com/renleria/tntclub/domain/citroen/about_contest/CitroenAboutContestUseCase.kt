/*
 * Gives the about-contest screen its section of the repository's config.
 */
package com.renleria.tntclub.domain.citroen.about_contest

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigAboutContest

class CitroenAboutContestUseCase(
    private val repository: CitroenRepository,
    private val analytics: Analytics
) {

    /**
     * Reads repository.config on each call, so the result follows whatever config the repository
     * holds at that moment.
     */
    fun getAboutContest(): CitroenConfigAboutContest? {
        return repository.config?.aboutContest
    }

}
