/*
 * Reads Citroen promo values from a preferences store named through getPrefsStringName. The test
 * URL path and the current activity name use fixed keys, while onboarding flags use a key the
 * caller supplies.
 */
package com.renleria.repository.citroen

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker

class CitroenSharedPrefsWorker internal constructor() : BaseSharedPrefsWorker() {

    companion object {
        private const val CITROEN_PREFERENCES = "citroen_preferences"
        private const val CITROEN_TEST_URL_PATH = "citroen_test_url_path"
        private const val CITROEN_SHARING_SUCCESS_DIALOG = "sharing success dialog"
        private const val CITROEN_TESTDRIVE_SUCCESS_DIALOG = "test drive success dial"
        private const val CITROEN_CURRENT_ACTIVITY = "citroen_current_activity"
        private const val KEY_ON_BOARDING_SHOWED = "on_boarding_showed"
    }

    override fun getPrefsStringName(): String {
        return CITROEN_PREFERENCES
    }

    fun getTestUrlValue(): String {
        return getString(CITROEN_TEST_URL_PATH, "")
    }

    fun getCurrentActivityName(): String {
        return getString(CITROEN_CURRENT_ACTIVITY, "")
    }

    /**
     * The caller passes the full key, so each quiz can keep its own flag under a different name.
     */
    fun isQuizOnBoardingShowed(key: String): Boolean {
        return getBoolean(key)
    }
}
