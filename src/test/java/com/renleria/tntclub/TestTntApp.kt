package com.renleria.tntclub

import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import io.paperdb.Paper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ConcurrentHashMap
import toothpick.Toothpick

/**
 * The app under Robolectric (its "Test" name makes Robolectric use it): Toothpick's scopes and
 * Paper's open books and FileProvider's paths (each on the files folder of the test that opened
 * them) are process-wide and outlive a test in the same sandbox, so each test's app starts from none, as a new process
 * would; then TntApp.onCreate runs as it is. The screens are in touch mode, as on a phone (Robolectric's
 * default is a device without touch, where the first button takes focus and a list scrolls by itself
 * to keep a focused row on screen).
 */
class TestTntApp : TntApp() {
    override fun onCreate() {
        Toothpick.reset()
        ReflectionHelpers.getStaticField<ConcurrentHashMap<*, *>>(Paper::class.java, "mBookMap").clear()
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        super.onCreate()
    }
}
