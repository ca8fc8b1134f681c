/*
 * Drives the bonus vote screen end to end. openMenuScreen opens MainActivity on the config item
 * whose native class is BonusVoteFragment, and the helpers lay out its RecyclerView and search it
 * by text. The main test follows this chain: the scan click, the captured scanner request, a
 * ScannerActivity built from that intent, its result handed back, the participant list, the
 * PromoDialog confirmation and the vote counted by PromoRoutes. The guest test expects a login
 * dialog and no scanner start. The retry test stops StubServer after loading the config, so the
 * screen's loads fail until the server is back.
 */
package com.renleria.tntclub.bonusvote

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.barcodescanner.ScannerActivity
import com.renleria.tntclub.barcodescanner.ScannerFragment
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.featuredialog.PromoDialog
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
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
import stubserver.StubServer
import stubserver.parts.PromoRoutes
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.signedIn
import testing.standInServer

/**
 * The bonus vote as its menu item opens it, its content from the config that the app config
 * names, the barcode scanner's check of a code, and a vote that the server counts.
 */
@RunWith(RobolectricTestRunner::class)
class BonusVoteTest {

    /**
     * The list is looked up on every access, because the screen's rows change as the flow moves
     * on.
     */
    private val MainActivity.list get() = findViewById<RecyclerView>(R.id.rvEpicaFragmentList)

    @Test
    fun scanTheBonusCodeThenVoteForAParticipant() {
        signedIn(TOKEN)
        val opened = openMenuScreen("BonusVoteFragment")
        val main = opened.get()
        val screen = opened.screen!!
        // signedIn(TOKEN) runs before the screen opens, so the scan button leads to the scanner
        // rather than the login dialog of the guest test.
        awaitMain { withText(main.list, "Vote with your bonus code") != null }
        main.list.findViewById<View>(R.id.btnEpicaFragmentScannerButton).performClick()
        // Robolectric logs every start here, MainActivity's own among them: wait for the scanner's.
        awaitMain { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == ScannerActivity::class.java.name }
        val scan = shadowOf(main).nextStartedActivityForResult
        // The scanner is sent the codes it will accept, as the barcodes string-list extra.
        assertEquals(listOf("4600000000031", "4600000000048"), scan.intent.getStringArrayListExtra("barcodes"))

        // the scanner itself, the camera allowed: a code not of the vote keeps it open with its fail dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The scanner is built from the captured intent, so it sees the same barcodes extra.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, scan.intent).setup().get()
        awaitMain { scanner.supportFragmentManager.fragments.any { it is ScannerFragment } }
        val preview = scanner.supportFragmentManager.fragments.single { it is ScannerFragment } as ScannerFragment
        // The scan is given straight to the fragment as a built Result with no raw bytes or
        // points.
        preview.handleResult(Result("4600000000099", null, null, BarcodeFormat.EAN_13))
        // A code outside the list leaves the activity open and adds the fragment tagged "fail
        // dialog".
        awaitMain { scanner.supportFragmentManager.findFragmentByTag("fail dialog") != null }
        assertFalse(scanner.isFinishing)
        preview.handleResult(Result("4600000000031", null, null, BarcodeFormat.EAN_13))
        // An accepted code finishes the scanner at once, so no wait is needed here.
        assertTrue(scanner.isFinishing)
        // The started scanner is only recorded, so its result code is passed to MainActivity by
        // hand, with no data, as the answer to the captured request.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, null)

        // the scan button gives way to the participants to vote for
        awaitMain { withText(main.list, "Vera") != null && main.list.findViewById<View>(R.id.btnEpicaFragmentScannerButton) == null }
        // The click goes to the list's row that holds the name, found by climbing parents, not to
        // the text view itself.
        rowOf(main.list, withText(main.list, "Vera")!!).performClick()
        awaitMain { dialogText(screen, "Vote for this participant?") != null }
        withText(dialog(screen)!!.requireView(), "Yes")!!.performClick()

        awaitMain { withText(main.list, "Your vote is counted") != null }
        // PromoRoutes must have counted exactly one vote for id 19011.
        assertEquals(1, PromoRoutes.count(19011))
        // After the vote, Vera is the only participant name still shown in the list.
        assertEquals(listOf("Vera"), texts(main.list).filter { it == "Vera" || it == "Gleb" })
        awaitMain { dialogText(screen, "Thank you!") != null }
    }

    /**
     * The PromoDialog is looked up by its TAG among the screen's child fragments; the result is
     * null while none is shown.
     */
    private fun dialog(screen: Fragment) = screen.childFragmentManager.findFragmentByTag(PromoDialog.TAG) as PromoDialog?

    private fun dialogText(screen: Fragment, text: String) = dialog(screen)?.view?.let { withText(it, text) }

    /** Lays the list out tall enough for every row and finds the view that shows [text]. */
    private fun withText(root: View, text: String): View? {
        if (root is RecyclerView) {
            // Measuring at 1080 by 20000 pixels exactly lets rows beyond a phone-sized screen be
            // laid out, so they can be found.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
        }
        // The search is depth-first and returns the first visible match; views that are invisible
        // or gone are skipped.
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Collects the text of every TextView in depth-first order, hidden views included.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks up the parents until it reaches a direct child of list. The view must lie inside list,
     * or the cast fails once the walk passes the root.
     */
    private fun rowOf(list: RecyclerView, view: View): View = if (view.parent === list) view else rowOf(list, view.parent as View)

    /**
     * Searches only the latest dialog, and only while it is still showing.
     */
    private fun latestDialogText(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { withText(it, text) }

    @Test
    fun aGuestGetsTheLogInDialogInsteadOfTheScanner() {
        standInServer()
        val main = openMenuScreen("BonusVoteFragment").get()
        awaitMain { main.list.findViewById<View>(R.id.btnEpicaFragmentScannerButton) != null }
        main.list.findViewById<View>(R.id.btnEpicaFragmentScannerButton).performClick()

        awaitMain { latestDialogText("Not logged in") != null }
        // generateSequence drains the recorded starts until nextStartedActivity returns null, and
        // none of them may be the scanner.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == ScannerActivity::class.java.name })
    }

    /** The menu item opened while the stand-in is down: both the analytics names' and the content's loads fail. */
    @Test
    fun aFailedLoadOffersARetryThatLoadsAgain() {
        standInServer()
        val config = TntApp.getAppScope().getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
        // The item is searched for in the top menus and in their submenus.
        val item = config.menu.flatMap { listOf<MenuItem>(it) + (it.subMenu ?: emptyArray()) }.first { it.nativeClass == "BonusVoteFragment" }
        StubServer.stop()
        val app = RuntimeEnvironment.getApplication()
        MainScreenNavigator.openMainActivity(app, item)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // At least two shown error dialogs with a retry button are expected, one for each failed
        // load.
        awaitMain { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(com.renleria.thtclub.R.id.error_alert_positive_button) != null } >= 2 }

        StubServer.start()
        // The retry is pressed only after the server is back, so the reload can succeed.
        ShadowDialog.getLatestDialog().findViewById<View>(com.renleria.thtclub.R.id.error_alert_positive_button).performClick()
        awaitMain { withText(main.list, "Vote with your bonus code") != null }
    }

    private companion object {
        const val TOKEN = "bonus-token"
    }
}
