/*
 * Shows the epica main page in a RecyclerView and passes user actions to EpicaPresenter, which
 * answers through the EpicaView methods. The page is requested when the view is created, after
 * login and on error reload. A scan click goes to the presenter, and displayScanScreen opens
 * ScanActivity with the barcodes from the last response. A successful scan result unlocks the vote
 * options, or defers the unlock until data arrives. A vote click goes to the presenter, and the
 * confirmation dialog's positive button casts the vote.
 */
package com.renleria.tntclub.screens.epica

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.screens.epica.adapter.EpicaAdapter
import com.renleria.tntclub.screens.epica.adapter.listeners.ScanClickListener
import com.renleria.tntclub.screens.epica.adapter.listeners.VoteClickListener
import com.renleria.tntclub.screens.epica.dialogs.EpicaDialog
import com.renleria.tntclub.screens.epica.repository.model.EpicaResponse
import com.renleria.tntclub.screens.epica.scan.ScanActivity
import com.renleria.tntclub.utils.AnalyticsUtils
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.epica_fragment.*

@FragmentWithArgs
class EpicaFragment : BaseFragment(), EpicaView, ScanClickListener, VoteClickListener {
    companion object {
        private val EVENT_NAME = "epica2018"
    }

    // Renames the property getter so it does not clash on the JVM with the overridden
    // getPresenter() function below.
    @get:JvmName("getEpicaPresenter")
    lateinit var presenter: EpicaPresenter

    override fun getPresenter(): EpicaPresenter = presenter

    override fun getFragmentLayout() = R.layout.epica_fragment
    override fun getFragmentTag() = null
    override fun getAnalyticScreenName() = "epica2018_mainscreen"

    override fun hasErrorView() = true
    override fun hasLoadingView() = true

    private val adapter = EpicaAdapter()
    // Pending unlock, set when a scan result arrives before the adapter has items and consumed by
    // the next showContent.
    private var enableVoteOptions = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        // The cast fails if menuItem is not a SubMenu, before the page is requested.
        presenter.subMenu = menuItem as SubMenu
        presenter.requestEpicaMainPage()
    }

    private fun initRecycler() {
        adapter.scanClickListener = this
        adapter.voteClickListener = this
        epicaRecyclerView.itemAnimator = null
        epicaRecyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1423 is the same request code used in displayScanScreen; cancelled scans and other
        // requests are ignored.
        if (requestCode == 1423 && resultCode == Activity.RESULT_OK) {
            if (adapter.itemCount != 0) {
                adapter.enableVoteOptions()
            } else {
                enableVoteOptions = true
            }
        }
    }

    override fun showVoteLoading() {
        adapter.toggleLoading(true)
    }

    override fun hideVoteLoading() {
        adapter.toggleLoading(false)
    }

    override fun showContent(epicaResponse: EpicaResponse) {
        // Stored on every response because displayScanScreen reads it; it is unset until the first
        // showContent.
        barcodes = epicaResponse.configResponse.barcodes
        adapter.setData(epicaResponse)
        // Applied after setData so the new items get the unlock, then cleared so later reloads do
        // not unlock again.
        if (enableVoteOptions) {
            adapter.enableVoteOptions()
            enableVoteOptions = false
        }
    }

    override fun onScanClick() {
        // The analytics event is sent before the presenter handles the click.
        AnalyticsUtils.sendEvent(EVENT_NAME, "scan")
        presenter.openScanScreen()
    }

    override fun onVoteClick(optionId: Long) {
        presenter.voteForParticipant(optionId)
    }

    private lateinit var barcodes: List<String>

    override fun displayScanScreen() {
        val intent = Intent(activity, ScanActivity::class.java)
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        val intent1 = intent.putStringArrayListExtra("barcodes", ArrayList(barcodes))
        startActivityForResult(intent1, 1423)
    }

    override fun displayAreYouSureAlert(optionId: Long) {
        // Throws if the fragment is no longer attached to a context.
        val dialog = EpicaDialog(context!!)
        dialog.setTitle(R.string.epica_are_you_sure_title)
        dialog.setMessage(R.string.epica_are_you_sure_message)
        dialog.setNegativeBtn(R.string.epica_are_you_sure_no)
        // Only the positive button acts, voting for the same optionId the alert was shown for.
        dialog.setPositiveBtn(R.string.sure,
                View.OnClickListener { presenter.vote(optionId) })
        dialog.show()
    }

    override fun displayVoteSuccessAlert() {
        val dialog = EpicaDialog(context!!)
        dialog.setTitle(R.string.epica_voting_success_title)
        dialog.setMessage(R.string.epica_voting_success_message)
        dialog.setPositiveBtn(R.string.ok_thanks)
        dialog.show()
    }

    override fun verifyCameraPermission() {
        // Each call subscribes a new CameraPermissionObserver, which also handles the rationale
        // and retry path.
        RxPermissions(activity!!)
                .request(Manifest.permission.CAMERA)
                .subscribe(CameraPermissionObserver(this))
    }

    override fun handleLogin() {
        presenter.requestEpicaMainPage()
    }

    override fun onErrorViewReloadClick() {
        presenter.requestEpicaMainPage()
    }
}
