package com.renleria.tntclub.screens.kitkat_alert

import android.view.View
import com.renleria.thtclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The old-Android alert shows its message and its close button (which ends the app, so it is not pressed here). */
@RunWith(RobolectricTestRunner::class)
class KitKatAlertActivityTest {

    @Test
    fun theAlertShowsItsCloseButton() {
        val alert = Robolectric.buildActivity(KitKatAlertActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, alert.findViewById<View>(R.id.kitkatButton).visibility)
    }
}
