/*
 * Answers menu questions by delegation: test-drive status comes from the menu repository, and the
 * test-drive link from the Citroen repository's config.
 */
package com.renleria.tntclub.domain.citroen.menu

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository

class CitroenMenuInteractor(
    private val repository: CitroenRepository,
    private val menuRepository: CitroenMenuRepo,
    private val analytics: Analytics
) {

    fun getIsTestDrivePassed(): Boolean {
        return menuRepository.isTestDrivePassed()
    }

    fun getTestDriveLink(): String {
        return repository.config.links.testdriveLink
    }
}
