/*
 * Shows a voting list in a RecyclerView with pull-to-refresh, and forwards loads, votes and
 * visibility reports to a VotingPresenter taken from the Toothpick scope. The presenter reports
 * back through the VotingView callbacks. showVoting fills the adapter, the error and loading
 * callbacks pick a full-screen or inline display, and the button-loading callbacks toggle holder
 * animations. Votes arrive as EventBus events, pass through a confirmation dialog and then go to
 * doVoting. onCreate must set subMenu before onViewCreated runs, because loadVoting dereferences
 * it with !!. Visible-range reports go through loadPixel on scroll, on resume and when the tab is
 * selected.
 */
package com.renleria.tntclub.screens.voting

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindColor
import butterknife.BindView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.screens.tab_fragment.TabFragment
import com.renleria.tntclub.screens.voting.adapter.VotingAdapter
import com.renleria.tntclub.screens.voting.adapter.view_holder.AnimatableVotingOption
import com.renleria.tntclub.ui.ErrorAlert
import com.renleria.tntclub.ui.custom_dialog.CustomDialog
import com.renleria.tntclub.ui.glide.recycler.RecyclerViewPreloader
import com.renleria.tntclub.utils.DialogUtils
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe

import toothpick.Toothpick

@FragmentWithArgs
open class VotingFragment : BaseFragment(), VotingView {

    @JvmField
    @BindView(R.id.root_view)
    protected var rootView: FrameLayout? = null

    @JvmField
    @BindView(R.id.swipe_refresh)
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.recycler_view)
    protected var recyclerView: RecyclerView? = null

    @JvmField
    @BindColor(R.color.accent)
    protected var accentColor: Int = 0

    private var manager: LinearLayoutManager? = null
    private var votingAdapter: VotingAdapter? = null

    protected var subMenu: SubMenu? = null
    private var presenter: VotingPresenter? = null

    @LayoutRes
    final override fun getFragmentLayout(): Int = R.layout.voting_fragment

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so it exists before onViewCreated calls loadVoting. A menuItem of another type
        // would make the cast throw.
        subMenu = menuItem as SubMenu?
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout!!.setColorSchemeColors(accentColor)
        // A pull always forces a refresh, unlike the first load below.
        swipeRefreshLayout!!.setOnRefreshListener { loadVoting(true) }
        manager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = manager
        votingAdapter = VotingAdapter()
        recyclerView!!.adapter = votingAdapter
        // With no animator, adapter updates redraw items without the default change animations.
        recyclerView!!.itemAnimator = null
        recyclerView!!.addItemDecoration(VotingFragmentItemDecoration())
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sends the first and last visible positions and the banner position on every
                // scroll callback. onResume and onSelectedAsTab send the same report.
                if (manager != null && votingAdapter != null && getPresenter() != null) {
                    getPresenter().loadPixel(manager!!.findFirstVisibleItemPosition(), manager!!.findLastVisibleItemPosition(), votingAdapter!!.bannerPosition)
                }
            }
        })

        recyclerView!!.addOnScrollListener(RecyclerViewPreloader(this, votingAdapter!!, votingAdapter!!))

        // The first load passes refresh = false; every later reload path passes true.
        loadVoting(false)

        // Only a fragment without a parent precreates holders right away. Inside a parent, this
        // waits until onSelectedAsTab.
        if (parentFragment == null) {
            votingAdapter!!.precreateHolders(recyclerView!!)
        }

    }

    final override fun hideErrorView() {
        super.hideErrorView()
        // Turns swipe-to-refresh back on; showError turns it off while the full-screen error is
        // showing.
        swipeRefreshLayout!!.isEnabled = true
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item so the views are redrawn under the new configuration.
        votingAdapter!!.notifyDataSetChanged()
    }

    final override fun onErrorViewReloadClick() {
        loadVoting(true)
    }

    protected fun loadVoting(refresh: Boolean) {
        getPresenter().loadVoting(subMenu!!.votingName, refresh)
    }

    /**
     * Fetched once from the scope named "ApplicationScope" and cached, so every call returns the
     * same presenter. Because it never returns null, the null checks on it elsewhere always pass.
     */
    override fun getPresenter(): VotingPresenter {
        if (presenter == null) {
            presenter = Toothpick.openScope("ApplicationScope").getInstance(VotingPresenter::class.java)
        }
        return presenter as VotingPresenter
    }

    override fun getFragmentTag(): String = "VotingFragment"

    final override fun onResume() {
        super.onResume()
        if (manager != null && votingAdapter != null && getPresenter() != null) {
            getPresenter().loadPixel(manager!!.findFirstVisibleItemPosition(), manager!!.findLastVisibleItemPosition(), votingAdapter!!.bannerPosition)
        }
    }

    final override fun getScrollingView(): View = recyclerView!!

    final override fun hasErrorView(): Boolean = true

    final override fun hasLoadingView(): Boolean = true

    final override fun onSelectedAsTab() {
        super.onSelectedAsTab()
        // Precreate the view holders shortly after the tab is shown
        Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent<String>(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { st -> votingAdapter!!.precreateHolders(recyclerView!!) }

        if (manager != null && votingAdapter != null && getPresenter() != null) {
            getPresenter().loadPixel(manager!!.findFirstVisibleItemPosition(), manager!!.findLastVisibleItemPosition(), votingAdapter!!.bannerPosition)
        }

    }

    @Subscribe
    fun onVotingClickEvent(event: VotingEvents.OnVotingClickEvent) {
        // EventBus delivers the event to every subscribed instance. Inside a TabFragment, only the
        // current tab acts on it, so one click never votes twice.
        if ((parentFragment != null && parentFragment is TabFragment
                        && (parentFragment as TabFragment).currentFragment != this)) {
            return
        }
        if (isVisible) {
            val googleAnalyticsName = subMenu!!.analyticsName
            // Logs the click under category "voting" with this submenu's analytics name, before
            // the presenter decides what to do with the option.
            val analyticsEvent = Event("voting", googleAnalyticsName, "")
            googleAnalytics.sendEvent(analyticsEvent)
            getPresenter().onVoteButtonClick(event.votingOption)
        }
    }

    final override fun showAreYouSureDialog(votingOption: VotingOption?) {
        val customDialog = CustomDialog(context)
        customDialog.setTitle(R.string.voting)
        customDialog.setMessage(R.string.voting_you_sure)
        // Only "yes" votes, passing the option and the submenu's cacheTime; "no" has no listener.
        customDialog.setPositiveButton(getString(R.string.yes)) { getPresenter().doVoting(votingOption, subMenu!!.cacheTime) }
        customDialog.setNegativeButton(getString(R.string.no), null)
        customDialog.show()
    }

    final override fun showEndAlert() {
        val customDialog = CustomDialog(context)
        customDialog.setTitle(R.string.voting)
        customDialog.setMessage(R.string.voting_you_vote_counted)
        customDialog.setPositiveButton(getString(R.string.ok), null)
        customDialog.show()
    }


    /**
     * With an empty list, the full-screen error replaces the content and swipe is disabled,
     * leaving the reload button as the only retry. With items present, they stay on screen and a
     * snackbar offers a retry.
     */
    final override fun showError(e: Throwable?) {
        swipeRefreshLayout!!.isRefreshing = false
        if (votingAdapter!!.itemCount == 0) {
            super.showError(e)
            swipeRefreshLayout!!.isEnabled = false
        } else {
            DialogUtils.showErrorSnackBar(e, rootView) { loadVoting(true) }
        }
    }

    final override fun showErrorAlert(e: Throwable?, onUpdateClickListener: ErrorAlert.OnUpdateClickListener?) {
        DialogUtils.showNetworkAlert(context, e, onUpdateClickListener)
    }

    /**
     * The full-screen loader appears only while the list is empty; refreshes over existing items
     * show just the swipe indicator.
     */
    final override fun showLoading() {
        if (votingAdapter!!.itemCount == 0) {
            super.showLoading()
        }
    }

    /**
     * Walks the visible positions and calls setAnimateLoading on each AnimatableVotingOption, then
     * changes the adapter's loading state. showLoadingForButtons does the same walk and differs
     * only in the adapter call. The !! means every visible position must have an attached view.
     */
    final override fun hideLoadingForButtons() {
        val start = manager!!.findFirstVisibleItemPosition()
        val end = manager!!.findLastVisibleItemPosition()
        for (i in start..end) {
            val viewHolder = recyclerView!!.getChildViewHolder(manager!!.findViewByPosition(i)!!)
            if (viewHolder is AnimatableVotingOption) {
                viewHolder.setAnimateLoading()
            }
        }
        votingAdapter!!.hideLoading()
    }

    final override fun showLoadingForButtons() {
        val start = manager!!.findFirstVisibleItemPosition()
        val end = manager!!.findLastVisibleItemPosition()
        for (i in start..end) {
            val viewHolder = recyclerView!!.getChildViewHolder(manager!!.findViewByPosition(i)!!)
            if (viewHolder is AnimatableVotingOption) {
                viewHolder.setAnimateLoading()
            }
        }
        votingAdapter!!.showLoading()
    }

    final override fun showNoAuthorizationAlert() {
        DialogUtils.showNoAuthorizationDialog(context)
    }

    /**
     * Stops the refresh spinner and hands the response to the adapter, then clears both overlays;
     * hideErrorView also re-enables swipe.
     */
    final override fun showVoting(response: VotingResponse?) {
        swipeRefreshLayout!!.isRefreshing = false
        votingAdapter!!.setVotingResponse(response)
        hideLoading()
        hideErrorView()
    }

    /**
     * After login the list is reloaded with a forced refresh.
     */
    final override fun handleLogin() {
        loadVoting(true)
    }

}
