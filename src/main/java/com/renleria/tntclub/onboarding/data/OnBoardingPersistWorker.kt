/*
 * Stores a single boolean under FIRST_LAUNCH_TAG through BasePersistWorker's put and get, and
 * reads false until it is set.
 */
package com.renleria.tntclub.onboarding.data

import com.renleria.tntclub.base.repository.BasePersistWorker

class OnBoardingPersistWorker : BasePersistWorker() {

    companion object{
        const val FIRST_LAUNCH_TAG = "is first launch"
    }

    fun wasLaunched() {
        put(FIRST_LAUNCH_TAG, true)
    }

    /**
     * Becomes true only after wasLaunched has run.
     */
    fun wasOnBoardingShowed(): Boolean {
        return get(FIRST_LAUNCH_TAG, false)
    }

}
