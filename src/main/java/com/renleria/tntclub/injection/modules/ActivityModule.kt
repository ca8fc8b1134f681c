/*
 * Binds the Activity passed in as the instance Toothpick injects for Activity.
 */
package com.renleria.tntclub.injection.modules

import android.app.Activity

import toothpick.config.Module

class ActivityModule(activity: Activity) : Module() {
    init {
        bind(Activity::class.java).toInstance(activity)
    }
}
