package com.renleria.tntclub.bonusvote

import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renleria.tntclub.barcodescanner.ScannerCallback
import com.renleria.tntclub.barcodescanner.ScannerFragment
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonPost
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonPost.BonusVoteButtonIntent
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteParticipantCanVotingPost
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteParticipantPost
import com.renleria.tntclub.bonusvote.screens.BonusVotePresenter
import com.renleria.tntclub.bonusvote.screens.BonusVoteView
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.entity.PostType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    @Suppress("UNCHECKED_CAST")
    private fun rows() = view.last("initUI")[0] as List<PostType>

    private fun dialogTitles() = view.args("showDialog").map { (it[0] as DialogConfig).title }

    @Test
    fun scanTheBonusCodeThenVoteForAParticipant() {
        open()
        awaitView { view.args("initUI").isNotEmpty() }
        assertEquals("Scan the code", rows().filterIsInstance<BonusVoteButtonPost>().single().text)

        presenter.buttonClickHandler(BonusVoteButtonIntent.BARCODE_SCANNER)
        awaitView { view.args("openBarCodeScanner").isNotEmpty() }
        assertEquals(listOf("4600000000031", "4600000000048"), view.last("openBarCodeScanner")[0])

        presenter.barcodeAccepted()
        awaitView { rows().any { it is BonusVoteParticipantCanVotingPost } }
        presenter.votingDialog(19011)
        presenter.onDialogVoteSuccess()
        awaitView { dialogTitles().size == 2 }

        assertEquals(listOf("Vote for this participant?", "Thank you!"), dialogTitles())
        assertEquals(1, PromoRoutes.count(19011))
        awaitView { rows().none { it is BonusVoteParticipantCanVotingPost } }
        assertEquals(listOf("Vera"), rows().filterIsInstance<BonusVoteParticipantPost>().map { it.name })
    }

    @Test
    fun aGuestGetsTheLogInDialogInsteadOfTheScanner() {
        open(loggedIn = false)
        awaitView { view.args("initUI").isNotEmpty() }

        presenter.buttonClickHandler(BonusVoteButtonIntent.BARCODE_SCANNER)
        awaitView { view.args("noAuthError").isNotEmpty() }

        assertTrue(view.args("openBarCodeScanner").isEmpty())
    }

    @Test
    fun aFailedLoadOffersARetryThatLoadsTheContent() {
        open(serverUp = false)
        awaitView { view.args("showErrorDialog").isNotEmpty() }
        StubServer.start()

        @Suppress("UNCHECKED_CAST")
        (view.last("showErrorDialog")[1] as () -> Unit).invoke()
        awaitView { view.args("initUI").isNotEmpty() }
    }

    class Host : FragmentActivity(), ScannerCallback {
        val results = mutableListOf<String>()
        override fun scanResult(barcode: String) { results += barcode }
        override fun scanFail() { results += "fail" }
    }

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
