/*
 * Passes the onboarding-shown flag through to OnBoardingPersistWorker and adds no logic of its
 * own.
 */
package com.renleria.tntclub.onboarding.data

class OnBoardingRepository(
    private val persistWorker: OnBoardingPersistWorker
) {
    fun saveFirstLaunch() {
        persistWorker.wasLaunched()
    }

    fun wasOnBoardingShowed(): Boolean {
        return persistWorker.wasOnBoardingShowed()
    }

}
