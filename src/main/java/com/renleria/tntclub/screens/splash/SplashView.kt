package com.renleria.tntclub.screens.splash

import com.renleria.tntclub.base.view.ActivityView

interface SplashView : ActivityView {

    /** The load runs longer than it should (told every 15 seconds until it ends). */
    fun showLoadToLong()

    /** Config, session and profile are loaded: leave the splash. */
    fun onConfigLoaded()

    /** Loaded on the first run: the onboarding comes before the main screen. */
    fun showOnBoarding()
}
