package com.renleria.tntclub

import io.paperdb.Paper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ConcurrentHashMap
import toothpick.Toothpick

/**
 * The app under Robolectric (its "Test" name makes Robolectric use it): Toothpick's scopes and
 * Paper's open books (each on the files folder of the test that opened it) are process-wide and
 * outlive a test in the same sandbox, so each test's app starts from none, as a new process
 * would; then TntApp.onCreate runs as it is.
 */
class TestTntApp : TntApp() {
    override fun onCreate() {
        Toothpick.reset()
        ReflectionHelpers.getStaticField<ConcurrentHashMap<*, *>>(Paper::class.java, "mBookMap").clear()
        super.onCreate()
    }
}
