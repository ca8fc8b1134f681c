/*
 * Tests the code-vote page opened from the menu. A guest gets a login dialog before any scan. A
 * signed-in user scans in ScanActivity, where a code not of the pack is refused with a toast and a
 * code of the pack closes the screen. openAndScan hands that result back to MainActivity and waits
 * for the participant rows. The tests then vote through the confirm dialog and check that
 * PromoRoutes.count(18011) is 1, including after a first try that failed while the server was
 * stopped.
 */
package com.renleria.tntclub.screens.epica

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.epica.scan.ScanActivity
import com.renleria.tntclub.screens.epica.scan.ScanFragment
import com.renleria.tntclub.screens.main_screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.parts.PromoRoutes
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.signedIn
import testing.standInServer

/**
 * The code-vote page as its menu item opens it, the scan screen that takes only a code of
 * the pack, and the vote that the server counts.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCodeVoteTest {

    /** Lays the page out tall enough for every row and finds the view that shows [text]. */
    private fun MainActivity.row(text: String): View? {
        // The page's list is picked by id among all RecyclerViews and laid out 1080 by 20000 so
        // every row is bound.
        val list = window.decorView.all<RecyclerView>().first { it.id == R.id.epicaRecyclerView }
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Returns null while no text matches; otherwise it climbs from the text view to its
        // ancestor that is a direct child of the list, the row itself.
        var view: View = list.all<TextView>().firstOrNull { it.text.toString() == text } ?: return null
        while (view.parent !== list) view = view.parent as View
        return view
    }

    private fun MainActivity.scanButton(): View? {
        // The scan button sits inside a list row, so every list is laid out first; the result
        // stays null until that row is bound.
        window.decorView.all<RecyclerView>().forEach { it.measure(0, 0); it.layout(0, 0, 1080, 20000) }
        return findViewById(R.id.scanButton)
    }

    /**
     * A button of the latest dialog, only when that dialog is showing and has a text view with
     * exactly this title; otherwise null, which the polls wait on.
     */
    private fun dialogButton(title: String, button: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        dialog.isShowing && dialog.window!!.decorView.all<TextView>().any { it.text.toString() == title }
    }?.findViewById(button)

    /** Opens the page signed in, and scans a code not of the pack, then one of it, in ScanActivity itself. */
    private fun openAndScan(): MainActivity {
        signedIn(TOKEN)
        // Camera permission is granted before the scan screen starts, so it does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = openMenuScreen("EpicaFragment").get()
        awaitMain { main.scanButton() != null }
        main.scanButton()!!.performClick()
        // Robolectric logs every start here, MainActivity's own among them: wait for the scan screen's.
        awaitMain { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == ScanActivity::class.java.name }
        // The peeked start is now consumed and checked again.
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)

        val scanner = Robolectric.buildActivity(ScanActivity::class.java, scan.intent).setup().get()
        awaitMain { scanner.supportFragmentManager.fragments.any { it is ScanFragment } }
        val preview = scanner.supportFragmentManager.fragments.single { it is ScanFragment } as ScanFragment
        // The first code is refused: the scanner stays open and shows a toast.
        preview.handleResult(Result("4600000000099", null, null, BarcodeFormat.EAN_13))
        assertFalse(scanner.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // The second code is accepted and finishes the scanner.
        preview.handleResult(Result("4600000000017", null, null, BarcodeFormat.EAN_13))
        assertTrue(scanner.isFinishing)
        // The scanner's result code is passed back to MainActivity as its activity result, after
        // which the participant rows appear.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, null)
        awaitMain { main.row("Anna") != null }
        return main
    }

    @Test
    fun scanTheCodeFromThePackThenVote() {
        val main = openAndScan()
        main.row("Anna")!!.performClick()
        awaitMain { dialogButton("Vote for this participant?", R.id.positiveBtn) != null }
        dialogButton("Vote for this participant?", R.id.positiveBtn)!!.performClick()

        awaitMain { dialogButton("Thank you!", R.id.positiveBtn) != null }
        assertEquals(1, PromoRoutes.count(18011))
        // After the vote, no row shows Boris.
        assertTrue(main.row("Boris") == null)
    }

    @Test
    fun aGuestIsAskedToLogInBeforeScanning() {
        standInServer()
        val main = openMenuScreen("EpicaFragment").get()
        awaitMain { main.scanButton() != null }
        main.scanButton()!!.performClick()

        awaitMain { dialogButton("Not logged in", R.id.error_alert_positive_button) != null }
        // Drains every recorded start and requires that none was ScanActivity.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == ScanActivity::class.java.name })
    }

    @Test
    fun aFailedVoteOffersARetryThatVotesOnce() {
        val main = openAndScan()
        // With the server stopped the vote request fails, so an error dialog with a retry button
        // appears.
        StubServer.stop()
        main.row("Anna")!!.performClick()
        awaitMain { dialogButton("Vote for this participant?", R.id.positiveBtn) != null }
        dialogButton("Vote for this participant?", R.id.positiveBtn)!!.performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.error_alert_positive_button) != null }

        // The server is back before retry, so a count of 1 means the retry voted exactly once.
        StubServer.start()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.error_alert_positive_button).performClick()
        awaitMain { dialogButton("Thank you!", R.id.positiveBtn) != null }
        assertEquals(1, PromoRoutes.count(18011))
    }

    private companion object {
        const val TOKEN = "epica-token"
    }
}
