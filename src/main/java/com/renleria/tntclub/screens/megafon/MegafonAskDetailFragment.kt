/*
 * Shows one question thread for the PostHero passed in as a fragment argument, and lets the user
 * send a new question from the menu. Text typed into the adapter's input reaches this fragment
 * through the adapter's shared askInputSubscriber stream. That text is copied into the presenter
 * and enables or disables the send menu item. The presenter calls back through MegafonAskView to
 * show loading, show the pending send, or open a success or error dialog.
 */
package com.renleria.tntclub.screens.megafon

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.adapters.MegafonAskDetailAdapter
import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogModel
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.models.PostHero
import com.renleria.tntclub.screens.megafon.presenters.MegafonAskDetailPresenter
import com.renleria.tntclub.screens.megafon.presenters.MegafonAskView
import com.renleria.tntclub.utils.AnalyticsUtils
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import io.reactivex.disposables.Disposable

@FragmentWithArgs
class MegafonAskDetailFragment : MegafonBaseFragment(), MegafonAskView {
    /**
     * Restored through ParcelerArgsBundler, so it is set before onViewCreated reads it.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var hero: PostHero

    override val megafonAdapter: PostAdapter = MegafonAskDetailAdapter()
    override lateinit var megafonPresenter: MegafonAskDetailPresenter

    override fun getFragmentTag() = "MegafonAskDetailFragment"

    private var doneItem: MenuItem? = null

    private var askInputDisposable: Disposable? = null

    /**
     * The subscription is made at construction, not per view, so it outlives view recreation and
     * is disposed only in onDestroy.
     */
    init {
        // The send action is only available while the question text is not empty
        askInputDisposable = MegafonAskDetailAdapter.askInputSubscriber.subscribe {
            // The presenter keeps the latest text, so ask(), both from the menu and from the error
            // dialog's retry, sends whatever was typed last.
            megafonPresenter.questionText = it
            doneItem?.isEnabled = it.isNotEmpty()
            // 255 is fully opaque and 127 about half, so an empty text shows a dimmed, disabled
            // item.
            doneItem?.icon?.alpha = if (it.isNotEmpty()) 255 else 127
        }
    }

    override fun getMenuId() = R.menu.ask_menu

    override fun hideAskPending() {
        // Clearing the action view brings back the item's normal icon, which showAskPending had
        // replaced with a progress layout.
        doneItem?.setActionView(null)
    }

    override fun hideLoading() {
        super.hideLoading()

        // The send item is hidden in showLoading, so it reappears only once loading ends.
        doneItem?.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        askInputDisposable?.dispose()
        askInputDisposable = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ask_action -> {
                // The call is not consumed here: the method still falls through to super and
                // returns its result.
                megafonPresenter.ask()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The reference is taken here, so until the menu is prepared, the stream and view
        // callbacks change nothing through the null-safe calls.
        doneItem = menu.findItem(R.id.ask_action)
        doneItem?.isEnabled = false
        doneItem?.icon?.alpha = 127
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setClickable() is applied to the hero before the presenter gets it.
        megafonPresenter.hero = hero.apply { setClickable() }

        view.findViewById<RecyclerView>(com.renleria.tntclub.R.id.vRecycler).also {
            it.adapter = megafonAdapter
            it.itemAnimator = null
        }
        // Pull-to-refresh is turned off on this screen, so load() below is the only fetch started
        // here.
        view.findViewById<SwipeRefreshLayout>(com.renleria.tntclub.R.id.vRefresh).isEnabled = false

        megafonPresenter.load()
    }

    override fun showAskPending() {
        doneItem?.setActionView(R.layout.loading_action)
    }

    override fun showErrorDialog(model: MegafonDialogModel?) {
        val dialog = MegafonDialogBuilder.newMegafonDialog(model)
        dialog.setOkAction {
            // OK on the error dialog repeats the send with the stored question text.
            megafonPresenter.ask()
        }

        dialog.show(childFragmentManager, "MegafonSuccessDialog")

        AnalyticsUtils.sendEvent("megafon2018", "tryagainpopup")
    }

    override fun showLoading() {
        super.showLoading()

        doneItem?.isVisible = false
    }

    override fun showSuccessDialog(model: MegafonDialogModel?) {
        val dialog = MegafonDialogBuilder.newMegafonDialog(model)
        dialog.setOkAction {
            // OK on the success dialog leaves the screen by pressing back on the dialog's
            // activity.
            dialog.activity?.onBackPressed()
        }
        dialog.show(childFragmentManager, "MegafonSuccessDialog")

        AnalyticsUtils.sendEvent("megafon2018", "succesquestionpopup")

    }
}
