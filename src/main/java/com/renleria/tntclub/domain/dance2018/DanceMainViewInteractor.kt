/*
 * Exposes the Exponenta fragment's tab position from the config menu and the repository's Boolean
 * event stream.
 */
package com.renleria.tntclub.domain.dance2018

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.subjects.PublishSubject

class DanceMainViewInteractor(
        private val dance2018Repository: Dance2018Repository,
        private val dance2018Mapper: Dance2018Mapper,
        private val registrationRepository: RegistrationRepository,
        private val configRepository: ConfigRepository
) {
    /**
     * Read again on every access, so it follows the current config.
     */
    val exponentaFragmentPosition: Int
        get() {
            val position: Int? = configRepository.getMenuWithName()?.subMenu?.indexOfFirst { it.nativeClass == "ExponentaMainFragment" }
            // Example: submenu [A, ExponentaMainFragment] gives 1; a missing menu or submenu, or
            // no match, gives 0.
            return if (position == null || position == -1) 0 else position }

    val subject: PublishSubject<Boolean>
        get() = dance2018Repository.getSubject()

}
