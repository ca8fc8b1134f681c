/*
 * Shows the network alert of DialogUtils over a Robolectric activity for an IOException, then taps
 * the alert's positive button and expects the retry callback to run exactly once.
 */
package com.renleria.tntclub.utils

import android.view.View
import com.renleria.tntclub.screens.kitkat_alert.KitKatAlertActivity
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.common.ui.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.IOException

/** A failed load shows the app's network alert, whose update button retries. */
@RunWith(RobolectricTestRunner::class)
class NetworkAlertTest {

    @Test
    fun theNetworkAlertOfAFailedLoadRetriesOnUpdate() {
        // Any activity that Robolectric sets up serves as the window that hosts the dialog.
        val activity = Robolectric.buildActivity(KitKatAlertActivity::class.java).setup().get()
        var retries = 0

        TntApp.getAppScope().getInstance(DialogUtils::class.java)
            .showNetworkAlert(activity, IOException("no route to host")) { retries++ }

        // The alert is taken as the last dialog that Robolectric recorded, so nothing else may be
        // shown between the call and this line.
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        alert.findViewById<View>(R.id.error_alert_positive_button).performClick()
        assertEquals(1, retries)
    }
}
