/*
 * Shows the bonus-vote screen as one RecyclerView list, with a swipe-to-refresh wrapper and
 * dialogs, and acts on BonusVoteView calls from the Moxy-bound presenter. The adapter is built
 * from eight injected delegates. Two of them pass item clicks back to the presenter, which answers
 * through initUI, scrollTo, showDialog and the other view methods. Pull-to-refresh and scanner
 * results go back to the presenter as well. A component map keyed by ComponentKey holds the
 * tab-lifecycle component, whose onShow callback asks the presenter to show the screen.
 */
package com.renleria.tntclub.bonusvote.screens

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.view.View

import moxy.presenter.InjectPresenter
import com.renleria.tntclub.barcodescanner.ScannerActivity
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BonusVoteAdapter
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteBigTitleDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteDividerDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteHeaderDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteParticipantDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVotePointerRuleDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteSecondTitleDelegate
import com.renleria.tntclub.bonusvote.adapters.delegates.EpicaBreakDelegate
import com.renleria.tntclub.common.components_pattern.Component
import com.renleria.tntclub.common.components_pattern.ComponentKey
import com.renleria.tntclub.common.components_pattern.ComponentMap
import com.renleria.tntclub.common.components_pattern.components.FragmentTabLifecycleComponent
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featuredialog.PromoDialog
import com.renleria.tntclub.featuredialog.toDialogViewConfig

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_bonusvote.*

class BonusVoteFragment :
    BaseFragmentKt(),
    BonusVoteView,
    ComponentMap {

    // Filled by Moxy through the generated binder. Until then it is uninitialized, which is why
    // onShow checks it.
    @InjectPresenter
    lateinit var presenter: BonusVotePresenter

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var headerDelegate: BonusVoteHeaderDelegate

    @Inject
    lateinit var bigTitleDelegate: BonusVoteBigTitleDelegate

    @Inject
    lateinit var ruleDelegate: BonusVotePointerRuleDelegate

    @Inject
    lateinit var dividerDelegate: BonusVoteDividerDelegate

    @Inject
    lateinit var secondTitleDelegate: BonusVoteSecondTitleDelegate

    @Inject
    lateinit var buttonDelegate: BonusVoteButtonDelegate

    @Inject
    lateinit var breakDelegate: EpicaBreakDelegate

    @Inject
    lateinit var participantDelegate: BonusVoteParticipantDelegate

    override val layoutId = R.layout.fragment_bonusvote
    override val hasLoadingView = true
    override val fragmentTag: String = BonusVoteFragment::class.java.simpleName
    override val hasErrorView = true

    // Built on first use, in onViewCreated, so the injected delegates are only read after
    // construction.
    private val adapter: BonusVoteAdapter by lazy { buildAdapter() }
    // Request code sent with the scanner intent and checked again in onActivityResult.
    private val scannerActivityStartCode = 1

    // COMPONENTS
    private val components: MutableMap<ComponentKey<out Component>, Component> by lazy { mutableMapOf<ComponentKey<out Component>, Component>() }
    // Returns null when nothing is registered under the key.
    override operator fun <E : Component> get(key: ComponentKey<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return components[key] as? E
    }
    // A second call with the same key replaces the stored component.
    operator fun <E : Component> set(key: ComponentKey<E>, component: E) {
        components[key] = component
    }

    // Registered at construction so the component exists before any tab callback or onDetach looks
    // it up.
    init {
        set(FragmentTabLifecycleComponent.Key, FragmentTabLifecycleComponent(onShow = {
            onShow()
        }))
    }

    private fun onShow() {
        // The tab callback can fire before Moxy binds the presenter; in that case it is ignored.
        if (::presenter.isInitialized)
            presenter.showScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view stays up until hideLoading is called.
        showLoading()
        rvEpicaFragmentList.adapter = adapter
        // Click handlers are wired after the adapter is created, so the delegates already sit
        // inside the adapter when they get their callbacks.
        buttonDelegate.onClick = presenter::buttonClickHandler
        participantDelegate.onClick = presenter::votingDialog
        srlBonusVoteRefresher.apply {
            isEnabled = true
            setOnRefreshListener { reload() }
        }
    }

    override fun onDetach() {
        // onHide is nullable, so nothing runs if the component or its hide callback is absent.
        val tabLifecycleComponent = get(FragmentTabLifecycleComponent.Key)
        tabLifecycleComponent?.onHide?.invoke()
        super.onDetach()
    }

    override fun initUI(posts: List<PostType>) {
        // New posts are diffed against the current list, and a pending pull-to-refresh spinner is
        // stopped once they are shown.
        adapter.replaceWithDiffUtils(posts)
        if (srlBonusVoteRefresher.isRefreshing)
            srlBonusVoteRefresher.isRefreshing = false
    }

    override fun scrollTo(pos: Int) {
        // Positions 0 and below only set the target and do not scroll. For example, pos 3 scrolls
        // so item 3 snaps to the top. The cast assumes the list uses a LinearLayoutManager.
        smoothScroller.targetPosition = pos
        if (pos > 0)
            (rvEpicaFragmentList.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }

    override fun openBarCodeScanner(barcodes: ArrayList<String>, dialogConfig: DialogConfig) {
        // With no context (fragment detached) the scanner is not opened.
        context?.let {
            val intent = ScannerActivity.getIntent(it, barcodes, dialogConfig.toDialogViewConfig(R.drawable.dialog_background))
            startActivityForResult(intent, scannerActivityStartCode)
        }
    }

    override fun noAuthError() {
        context?.let { dialogUtils.showNoAuthDialog(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, and results that handleResult rejects, are ignored here.
        if (requestCode == scannerActivityStartCode && ScannerActivity.handleResult(resultCode)) {
            presenter.barcodeAccepted()
        }
    }

    override fun showDialog(data: DialogConfig) {
        // Shown in the child fragment manager; tapping OK calls onDialogVoteSuccess on the
        // presenter.
        PromoDialog.newInstance(data, R.drawable.dialog_background).apply {
            setOnOkClick(presenter::onDialogVoteSuccess)
            show(this@BonusVoteFragment.childFragmentManager, PromoDialog.TAG)
        }
    }

    override fun showErrorDialog(cause: Throwable, doRetry: () -> Unit) {
        context?.let { dialogUtils.showNetworkAlert(it, cause, doRetry) }
    }

    override fun hideLoading() {
        // Also clears the refresh spinner, so a reload that ends through hideLoading does not
        // leave it spinning.
        super.hideLoading()
        if (srlBonusVoteRefresher.isRefreshing)
            srlBonusVoteRefresher.isRefreshing = false
    }

    private fun reload() {
        presenter.reload()
        // The spinner is forced on here and turned off again by initUI or hideLoading.
        srlBonusVoteRefresher.isRefreshing = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //INIT
    private fun buildAdapter(): BonusVoteAdapter {
        // The delegates are spread as varargs in this fixed order.
        return BonusVoteAdapter(
            *arrayOf(
                headerDelegate,
                buttonDelegate,
                bigTitleDelegate,
                ruleDelegate,
                secondTitleDelegate,
                dividerDelegate,
                breakDelegate,
                participantDelegate
            )
        )
    }

    // Created on first scrollTo and reused; it keeps the context that was present at that moment.
    private val smoothScroller: RecyclerView.SmoothScroller by lazy {
        createSmoothScroller()
    }
    private fun createSmoothScroller(): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // Aligns the target item's top edge with the top of the list.
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    companion object {
        fun newInstance(): BonusVoteFragment {
            return BonusVoteFragment()
        }
    }
}
