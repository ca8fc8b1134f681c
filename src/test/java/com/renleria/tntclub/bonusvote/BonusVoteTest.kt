package com.renleria.tntclub.bonusvote

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renleria.tntclub.barcodescanner.ScannerActivity
import com.renleria.tntclub.barcodescanner.ScannerCallback
import com.renleria.tntclub.barcodescanner.ScannerFragment
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonPost.BonusVoteButtonIntent
import com.renleria.tntclub.bonusvote.screens.BonusVoteFragment
import com.renleria.tntclub.bonusvote.screens.BonusVotePresenter
import com.renleria.tntclub.bonusvote.screens.BonusVoteView
import com.renleria.tntclub.featuredialog.PromoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.parts.PromoRoutes
import testing.awaitMain

/**
 * Job 41: the bonus vote, its content from the config that the app config names, the barcode
 * scanner's check of a code, and a vote that the server counts.
 */
@RunWith(RobolectricTestRunner::class)
class BonusVoteTest {

    private val view = PromoHost.Recorder()
    private lateinit var presenter: BonusVotePresenter

    private fun open(loggedIn: Boolean = true, serverUp: Boolean = true) {
        val scope = PromoHost.start(loggedIn)
        if (!serverUp) StubServer.stop()
        presenter = scope.getInstance(BonusVotePresenter::class.java)
        presenter.attachView(PromoHost.recordingView<BonusVoteView>(view))
    }

    private fun awaitView(condition: () -> Boolean) =
        try { awaitMain(condition = condition) } catch (e: AssertionError) { throw AssertionError("the view got ${view.calls}", e) }

    @Test
    fun scanTheBonusCodeThenVoteForAParticipant() {
        PromoHost.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val screen = BonusVoteFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rvEpicaFragmentList)

        awaitMain { withText(list, "Vote with your bonus code") != null }
        list.findViewById<View>(R.id.btnEpicaFragmentScannerButton).performClick()
        awaitMain { shadowOf(host).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(host).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(listOf("4600000000031", "4600000000048"), scan.intent.getStringArrayListExtra("barcodes"))

        // the scanner took a code of the vote
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, null)
        // the scan button gives way to the participants to vote for
        awaitMain { withText(list, "Vera") != null && list.findViewById<View>(R.id.btnEpicaFragmentScannerButton) == null }
        rowOf(list, withText(list, "Vera")!!).performClick()
        awaitMain { dialogText(screen, "Vote for this participant?") != null }
        withText(dialog(screen)!!.requireView(), "Yes")!!.performClick()

        awaitMain { withText(list, "Your vote is counted") != null }
        assertEquals(1, PromoRoutes.count(19011))
        assertEquals(listOf("Vera"), texts(list).filter { it == "Vera" || it == "Gleb" })
        awaitMain { dialogText(screen, "Thank you!") != null }
    }

    private fun dialog(screen: Fragment) = screen.childFragmentManager.findFragmentByTag(PromoDialog.TAG) as PromoDialog?

    private fun dialogText(screen: Fragment, text: String) = dialog(screen)?.view?.let { withText(it, text) }

    /** Lays the list out tall enough for every row and finds the view that shows [text]. */
    private fun withText(root: View, text: String): View? {
        if (root is RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
        }
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rowOf(list: RecyclerView, view: View): View = if (view.parent === list) view else rowOf(list, view.parent as View)

    @Test
    fun aGuestGetsTheLogInDialogInsteadOfTheScanner() {
        open(loggedIn = false)
        awaitView { view.args("initUI").isNotEmpty() }

        presenter.buttonClickHandler(BonusVoteButtonIntent.BARCODE_SCANNER)
        awaitView { view.args("noAuthError").isNotEmpty() }

        assertTrue(view.args("openBarCodeScanner").isEmpty())
    }

    @Test
    fun aFailedLoadOffersARetryThatLoadsAgain() {
        open(serverUp = false)
        // both the analytics names' load and the content's load fail
        awaitView { view.args("showErrorDialog").size >= 2 }
        val errors = view.args("showErrorDialog").size

        @Suppress("UNCHECKED_CAST")
        (view.last("showErrorDialog")[1] as () -> Unit).invoke()
        awaitView { view.args("showErrorDialog").size > errors }
        assertTrue(view.args("initUI").isEmpty())
    }

    class Host : FragmentActivity(), ScannerCallback {
        val results = mutableListOf<String>()
        override fun scanResult(barcode: String) { results += barcode }
        override fun scanFail() { results += "fail" }
    }

    /** The scanner's preview as ScannerActivity holds it: the activity's toolbar icon needs appcompat resources that the build's R lacks. */
    @Test
    fun theScannerAcceptsOnlyTheCodesOfTheVote() {
        PromoHost.start()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val scanner = ScannerFragment.newInstance(arrayListOf("4600000000031"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, scanner).commitNow()

        scanner.handleResult(Result("4600000000099", null, null, BarcodeFormat.EAN_13))
        scanner.handleResult(Result("4600000000031", null, null, BarcodeFormat.EAN_13))

        assertEquals(listOf("fail", "4600000000031"), host.results)
    }
}
