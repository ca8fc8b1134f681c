/*
 * Shows a voting screen. On resume it asks the presenter to load the votings named by the fragment
 * argument, and the presenter answers through IntuitionView with render, showLoadingError,
 * showVotingError or showNoAuthorizationAlert. Pull-to-refresh and the error view's reload both
 * run loading again. A connectivity receiver is registered in onResume and unregistered in
 * onPause, so connection changes reach the presenter only while the fragment is resumed.
 */
package com.renleria.tntclub.featureintuition

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.featureintuition.adapter.IntuitionAdapter

import kotlinx.android.synthetic.main.intuition_fragment.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IntuitionFragment : BaseFragmentKt(), IntuitionView {

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: IntuitionPresenter

    /**
     * Lazy, so the presenter injected by Moxy exists before the adapter takes presenter::doVote as
     * its vote callback.
     */
    private val adapter by lazy {
        IntuitionAdapter(presenter::doVote)
    }

    lateinit var imageLoader: ImageLoader

    lateinit var dialogUtils: DialogUtils

    private lateinit var swipe: SwipeRefreshLayout

    // Reloads state when network connectivity changes
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onChangedConnection()
        }
    }


    override val fragmentTag: String = this::class.java.name
    override val layoutId: Int = R.layout.intuition_fragment
    override val hasLoadingView = true

    fun startLoading() {
        // Nothing loads without arguments, and a missing name key loads with an empty string.
        arguments?.let {
            presenter.loadVotings(it.getString(KEY_VOTING_NAME, ""))
        }
    }

    override fun onPause() {
        super.onPause()
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws.
        requireContext().unregisterReceiver(networkChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        startLoading()
        presenter.onResume()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        requireContext().registerReceiver(networkChangeReceiver, filter)
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe = view.findViewById(R.id.srIntuition)
        swipe.setOnRefreshListener {
            startLoading()
        }
    }

    override fun render(state: IntuitionUiState) {
        // Clears the swipe spinner whenever new state arrives.
        swipe.isRefreshing = false
        imageLoader.byImageIdAndType(state.bannerId.orEmpty())
            .into(ivMainBanner)
        intuitionOption.adapter = adapter
        // The first render fills the empty adapter, and later renders replace every item, so
        // reloads do not append duplicates.
        if (adapter.itemCount == 0) {
            adapter.add(state.items.orEmpty())
        } else {
            adapter.replaceAll(state.items.orEmpty())
        }
    }

    override fun showLoadingError() {
        showError(ErrorViewState.FromRes.Server)
        // Reload retries the whole load.
        errorView?.onReloadListener = {
            startLoading()
        }
    }

    override fun showVotingError(votingOptionId: Long) {
        showError(ErrorViewState.FromRes.Server)
        // Reload repeats the failed vote for the same option id.
        errorView?.onReloadListener = {
            presenter.doVote(votingOptionId)
        }
    }

    override fun showNoAuthorizationAlert() {
        dialogUtils.showNoAuthDialog(requireContext())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_VOTING_NAME = "key voting name"
        private const val KEY_ANALYTIC_NAME = "key analytic name"
    }
}
