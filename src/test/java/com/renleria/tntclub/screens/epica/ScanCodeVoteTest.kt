package com.renleria.tntclub.screens.epica

import android.Manifest
import android.app.Activity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renleria.tntclub.bonusvote.PromoHost
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.screens.epica.repository.model.EpicaResponse
import androidx.fragment.app.FragmentActivity
import com.renleria.tntclub.screens.epica.scan.ScanFragmentBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.parts.PromoRoutes
import testing.awaitMain

/**
 * Job 40: the code-vote page from its config and voting, the scan screen that takes only a code of
 * the pack, and the vote that the server counts.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCodeVoteTest {

    private val view = PromoHost.Recorder()

    private fun open(loggedIn: Boolean = true): EpicaPresenter {
        val presenter = PromoHost.start(loggedIn).getInstance(EpicaPresenter::class.java)
        presenter.subMenu = SubMenu().apply { votingName = "epica2018" }
        // the fragment's lifecycle, which the presenter binds its calls to
        val lifecycle = BehaviorSubject.createDefault(FragmentEvent.CREATE_VIEW)
        presenter.attachView(PromoHost.recordingView<EpicaView>(view,
            "bindUntilEvent" to { args -> RxLifecycle.bindUntilEvent<Any, FragmentEvent>(lifecycle, args!![0] as FragmentEvent) }))
        presenter.requestEpicaMainPage()
        awaitMain { view.args("showContent").isNotEmpty() }
        return presenter
    }

    private fun content() = view.last("showContent")[0] as EpicaResponse

    @Test
    fun scanTheCodeFromThePackThenVote() {
        val presenter = open()
        presenter.openScanScreen()
        presenter.cameraPermissionGranted()
        assertEquals(listOf("verifyCameraPermission", "displayScanScreen"),
            view.calls.map { it.first }.filter { it == "verifyCameraPermission" || it == "displayScanScreen" })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val barcodes = ArrayList(content().configResponse.barcodes)
        // The scan screen as ScanActivity holds it. Its arguments go in as the global FragmentArgs
        // index (AutoFragmentArgInjector, left out until every part is in) would put them.
        val scan = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scanner = ScanFragmentBuilder.newScanFragment(barcodes).also { ScanFragmentBuilder.injectArguments(it) }
        scan.supportFragmentManager.beginTransaction().add(android.R.id.content, scanner).commitNow()
        scanner.handleResult(Result("4600000000099", null, null, BarcodeFormat.EAN_13))
        assertFalse(scan.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        scanner.handleResult(Result(barcodes[0], null, null, BarcodeFormat.EAN_13))
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)

        val option = content().voteOptions.voting.options[0].id
        presenter.voteForParticipant(option)
        assertEquals(listOf<Any?>(option), view.last("displayAreYouSureAlert"))
        presenter.vote(option)
        awaitMain { view.args("displayVoteSuccessAlert").isNotEmpty() }

        assertEquals(1, PromoRoutes.count(option))
        assertEquals(option, content().epicaResult.epica)
    }

    @Test
    fun aGuestIsAskedToLogInBeforeScanningOrVoting() {
        val presenter = open(loggedIn = false)
        presenter.openScanScreen()
        presenter.voteForParticipant(content().voteOptions.voting.options[0].id)

        assertEquals(2, view.args("showNoAuthorizationAlert").size)
        assertTrue(view.args("verifyCameraPermission").isEmpty() && view.args("displayAreYouSureAlert").isEmpty())
    }

    @Test
    fun aSecondVoteIsRefusedAndOffersARetry() {
        val presenter = open()
        val option = content().voteOptions.voting.options[0].id
        presenter.vote(option)
        awaitMain { view.args("displayVoteSuccessAlert").isNotEmpty() }
        presenter.vote(content().voteOptions.voting.options[1].id)
        awaitMain { view.args("showErrorAlert").isNotEmpty() }

        assertEquals(1, view.args("displayVoteSuccessAlert").size)
        assertEquals(1, PromoRoutes.count(option))
    }
}
