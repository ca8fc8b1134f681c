package com.renleria.tntclub

import toothpick.Toothpick

/**
 * The app under Robolectric (its "Test" name makes Robolectric use it): Toothpick's scopes are
 * process-wide and outlive a test in the same sandbox, so each test's app starts from none, as
 * a new process would; then TntApp.onCreate runs as it is.
 */
class TestTntApp : TntApp() {
    override fun onCreate() {
        Toothpick.reset()
        super.onCreate()
    }
}
