/*
 * Shows the live premier screen as a toolbar over one RecyclerView whose PostType items arrive
 * through TntPremierView.initRecycler, and turns presenter decisions into navigation to feed
 * detail, photo preview, submit result, app market and browser screens. Control runs in a loop:
 * the presenter pushes items into initRecycler, which then subscribes the adapters' click streams
 * and forwards each click to a presenter handler, which calls back into the open or show methods
 * here. viewPresenter and openWebViewMovementMethod are lateinit and must be assigned before the
 * presenter, the adapter's pixel callback or openUrlInBrowser is used.
 */
package com.renleria.tntclub.screens.live_tntpremier

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.live_tntpremier.models.TntPremierAnalyticsScreen
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremierCardsAdapter
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremiersPagerAdapter
import com.renleria.tntclub.screens.live_tntpremier.adapters.TntPremierRvAdapter
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem
import com.renleria.tntclub.screens.main_screen.MainScreenEvents
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.ui.TntToolbar
import com.renleria.tntclub.utils.DialogUtils
import com.renleria.tntclub.utils.Henson
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.rxkotlin.subscribeBy

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

@FragmentWithArgs
class LiveTntPremierFragment : BaseFragment(), TntPremierView {

    override fun getFragmentLayout() = com.renleria.thtclub.R.layout.tntpremier_fragment

    /**
     * Returned by getPresenter and called by the adapter's pixel callback, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewPresenter: TntPremierViewPresenter

    override fun getFragmentTag(): String {
        return fragmentTag
    }

    override fun hasErrorView(): Boolean = true

    override fun hasLoadingView(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onErrorViewReloadClick() {
        presenter.reload()
    }

    /**
     * Each stream is a static adapter-level observable, so binding it until DESTROY_VIEW ends the
     * subscription with the view. Errors are only logged, and any error ends that stream for this
     * view.
     */
    private fun initRecyclerViewsListeners() {
        clickListeners.add(PremierCardsAdapter.premiersCardsClickListener()
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = presenter::onPremierCardClicked
            ))

        clickListeners.add(PremiersPagerAdapter.premierFullWidthCardOnClickListener()
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = presenter::onPremierFullWidthCardClicked
            ))

        clickListeners.add(PremierCardsAdapter.exclusiveCardsClickListener()
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = presenter::onExclusiveCardClicked
            ))

        clickListeners.add(TntPremierRvAdapter.onSubmitButtonCLickListener()
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = presenter::onSubmitButtonClicked
            ))

        clickListeners.add(TntPremierRvAdapter.onGetAppButtonClickListener()
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = presenter::onGetAppButtonClicked
            ))

        clickListeners.add(TntPremierRvAdapter.onShareIconClickListener()
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = presenter::onShareButtonClicked
            ))
    }

    override fun getPresenter() = viewPresenter

    override fun openVideoDetail(mainFeedPost: MainFeedPost) {
        // A post without attachments is ignored, so no detail screen opens for it.
        if (mainFeedPost.attachments.isNotEmpty()) {
            val intent = Henson.with(context).gotoFeedDetailActivity()
                .mainFeedPost(mainFeedPost)
                .scrollTo(0)
                .build()
                .apply {
                    // These flags reuse a detail activity that is already in the task instead of
                    // stacking a new one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }

            context?.startActivity(intent)
        }
    }

    override fun initRecycler(items: List<PostType>) {
        // cap the recycled views kept per item view type
        val recycledViewPool = requireView().findViewById<RecyclerView>(R.id.rvTntpremierFrgItems).recycledViewPool
        // View types 7, 8 and 9 keep up to ten spare holders each, and every other listed type
        // keeps one. This limits memory for rows that appear once while letting repeated rows
        // recycle.
        recycledViewPool.setMaxRecycledViews(1, 1)
        recycledViewPool.setMaxRecycledViews(10, 1)

        recycledViewPool.setMaxRecycledViews(8, 10)
        recycledViewPool.setMaxRecycledViews(9, 10)
        recycledViewPool.setMaxRecycledViews(7, 10)

        recycledViewPool.setMaxRecycledViews(11, 1)
        recycledViewPool.setMaxRecycledViews(12, 1)
        recycledViewPool.setMaxRecycledViews(13, 1)
        recycledViewPool.setMaxRecycledViews(14, 1)
        recycledViewPool.setMaxRecycledViews(4, 1)

        requireView().findViewById<RecyclerView>(R.id.rvTntpremierFrgItems).apply {
            // With no animator, notifyDataSetChanged redraws rows without change animations.
            itemAnimator = null
            adapter = tntPremierRvAdapter
        }

        // The adapter is attached before the items are added, so a single full refresh draws them.
        tntPremierRvAdapter.add(items)
        tntPremierRvAdapter.notifyDataSetChanged()

        requireView().findViewById<RecyclerView>(R.id.rvTntpremierFrgItems).apply {
            this.scrollToPosition(0)
            // The header may not be laid out yet, so a null lookup simply skips the focus request.
            findViewById<ConstraintLayout>(R.id.tntpremierHeaderItem)?.requestFocus()
            this.visibility = View.VISIBLE
        }

        hideLoading()
        // Listeners are subscribed only after the first data load, so clicks before that reach no
        // presenter handler.
        initRecyclerViewsListeners()
    }

    override fun openMarketUrlGently(url: String) {
        // Takes the text after the first "=", or the whole url if there is none. For example,
        // "x?id=a&b=c" gives "a&b=c", which is then formatted into the market string resource.
        val appId = url.substringAfter("=", url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(com.renleria.thtclub.R.string.all_market_string).format(appId))))
        } catch (e: Exception) {
            // If the formatted market link cannot be started, the raw url is opened instead. This
            // second call has no catch of its own.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun initToolbar() {
        // The cast fails if the host activity is not a BaseActivity.
        val act = (activity as BaseActivity)
        act.setSupportActionBar(act.findViewById<TntToolbar>(R.id.toolbar))
        act.supportActionBar?.setDisplayShowTitleEnabled(true)
        act.title = menuItem?.title
        // This is the toolbar inside the fragment's own view, while the action bar above comes
        // from the activity's view. Both are looked up by the same id.
        val toolbar: Toolbar = requireView().findViewById<TntToolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(com.renleria.thtclub.R.drawable.ic_menu_white_24dp)
        toolbar.setNavigationOnClickListener {
            // The fragment does not open the menu itself; it only posts the event for whoever
            // subscribes on the default bus.
            EventBus.getDefault().post(MainScreenEvents.OnToolbarMenuClickEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported on every resume, not only on first display.
        googleAnalytics.sendScreen(TntPremierAnalyticsScreen.TNTPREMIER_MAINSCREEN)
    }

    override fun openImagePreview(item: ExclusiveItem) {
        val intent = Henson.with(context)
            .gotoPremierPhotoDetailActivity()
            .exclusiveItem(item)
            .build()
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        startActivity(intent)
    }

    override fun showResponseFragment(email: String?, fragmentStrings: ResponseFragmentStrings) {
        // fragmentContext lets the intent be built even when the fragment is detached from its
        // activity.
        val intent = Henson.with(fragmentContext)
            .gotoSubmitButtonOnClickResultActivity()
            .email(email ?: "")
            .responseFragmentStrings(fragmentStrings)
            .build()
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        startActivity(intent)
    }

    override fun showToast(msg: Any) {
        // An Int is read as a string resource id. Any other type gives an empty message, but the
        // toast is still shown.
        val message = when (msg) {
            is Int -> fragmentContext.getString(msg)
            is String -> msg
            else -> ""
        }
        Toast.makeText(fragmentContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * берём активити, если нулл - вернём аппконтекст
     */
    private val fragmentContext: Context get() = activity ?: TntApp.getAppContext()

    /**
     * Must be injected before openUrlInBrowser runs.
     */
    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod
    override fun openUrlInBrowser(url: String) {
        openWebViewMovementMethod.onUrlClick(url, context)
    }

    override fun showNoAuthDialog() {
        DialogUtils.showNoAuthorizationDialog(context)
    }

    /**
     * Created with the fragment, before viewPresenter is set. The lambda reads viewPresenter only
     * when a pixel is sent.
     */
    val tntPremierRvAdapter: TntPremierRvAdapter = TntPremierRvAdapter({ pixel: String ->
        viewPresenter.sendPixel(
            pixel
        )
    })

    /**
     * Initialised at construction, so getFragmentTag returns it even when the base class calls
     * that method early.
     */
    private val fragmentTag = "LiveTntPremierFragment"
}
