/*
 * Shows the loyalty categories list, covered by a tutorial overlay until the presenter reports the
 * tutorial as shown. onCreateView stacks that overlay onto the base FrameLayout. initUi then wires
 * the list, either straight from onViewCreated or from the onTutorialDisposed callback after the
 * overlay's button is tapped. initUi binds the adapter, subscribes to the adapter's dialog and
 * category click streams and asks the presenter for categories, which arrive through
 * displayCategories and updateHeader. VPN and certificate requests are handed to a
 * CashBackViewDelegate, and login state toggles the RequireLoginView.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator
import com.renleria.tntclub.screens.loyalty.analytics.BonusCategories
import com.renleria.tntclub.screens.loyalty.analytics.BonusStartScreen
import com.renleria.tntclub.screens.loyalty.analytics.StartButton
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.CategoriesAdapter
import com.renleria.tntclub.screens.loyalty.presentation.common.CashBackViewDelegate
import com.renleria.tntclub.screens.loyalty.presentation.common.LoyaltyFragmentDialog
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailActivity
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailFragment
import com.renleria.tntclub.screens.projects.presentation.ItemsDecorator
import com.renleria.tntclub.ui.RequireLoginView
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

@FragmentWithArgs
class CategoriesFragment : BaseFragment(), CategoriesView {

    /**
     * These reference parts of the tutorial overlay; they are set only when onCreateView adds it
     * and are nulled again in onTutorialDisposed.
     */
    private var tutorialButton: Button? = null
    private var tutorialHeader: ImageView? = null
    private var tutorialView: View? = null
    private var tutorialViewRoot: View? = null

    override fun getFragmentLayout() = com.renleria.thtclub.R.layout.categories_fragment

    override fun getFragmentTag() = "CategoriesFragment"

    @Inject
    lateinit var presenter: CategoriesPresenter

    @Inject
    lateinit var analytics: Analytics

    private val adapter = CategoriesAdapter()

    /**
     * This is lazy because presenter is a lateinit injected after construction; a plain
     * initializer would read it before injection and throw.
     */
    private val cashBackDelegate by lazy { CashBackViewDelegate(presenter, activity) }

    override fun getPresenter(): FragmentPresenter<*> = presenter

    override fun hasErrorView() = true

    override fun hasLoadingView() = true

    /**
     * Reloading from the error view and handleLogin both just request the categories again.
     */
    override fun onErrorViewReloadClick() {
        presenter.getCategories()
    }

    override fun disableVpn() {
        cashBackDelegate.disableVpn()
    }

    override fun enableVpn() {
        cashBackDelegate.enableVpn()
    }

    override fun installCertAndTryToEstablishConnection() {
        cashBackDelegate.installCertAndEstablishConnection(this)
    }

    override fun handleLogin() {
        presenter.getCategories()
    }

    override fun showRequireLogin() {

        // requireView throws when no view exists, so this method and hideRequireLogin work only
        // while the view is alive.
        requireView().findViewById<RequireLoginView>(R.id.requireLoginView).visibility = View.VISIBLE
    }

    override fun hideRequireLogin() {
        requireView().findViewById<RequireLoginView>(R.id.requireLoginView).visibility = View.GONE
    }

    /**
     * Only the item at position 0 is replaced, so a header update leaves the rest of the list as
     * displayCategories set it.
     */
    override fun updateHeader(type: PostType) {
        adapter.replaceAt(type, 0)
    }

    /**
     * The whole adapter content is replaced, position 0 included.
     */
    override fun displayCategories(categories: List<PostType>) {
        adapter.replace(categories)
    }

    private fun initClickListeners() {
        // Both streams are taken from CategoriesAdapter itself rather than from this adapter
        // instance. Each subscription is added to clickListeners through rxkotlin plusAssign, and
        // errors are only logged.
        clickListeners += CategoriesAdapter.dialogClickListener().subscribeBy(
            onError = { Timber.d(it) },
            onNext = {
                fragmentManager?.let {
                    LoyaltyFragmentDialog().apply {
                        // Inside apply, this refers to the dialog, so OK simply dismisses it.
                        setOkListener {
                            this.dismiss()
                        }
                    }.show(
                        it,
                        "manager"
                    )
                }
            })

        clickListeners += CategoriesAdapter.categoryClickListener().subscribeBy(
            onError = { Timber.d(it) },
            onNext = { (first, second) ->
                startActivity(Intent(context, DetailActivity::class.java).apply {
                    putExtra(DetailFragment.AVAILABLE_OFFERS_ID, first)
                    putExtra(DetailFragment.AVAILABLE_OFFERS_NAME, second)
                })
            }
        )

        requireView().findViewById<RequireLoginView>(R.id.requireLoginView).setOnAuthClickListener {
            AuthorizationNavigator.openAuthorization(this)
        }
    }

    /**
     * This runs from onViewCreated when the tutorial was already shown and otherwise from
     * onTutorialDisposed. Each call adds another item decoration and another set of click
     * subscriptions.
     */
    fun initUi() {

        requireView().findViewById<RecyclerView>(R.id.categoriesRecycler).apply {
            adapter = this@CategoriesFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.categoriesRecycler).addItemDecoration(
            ItemsDecorator(16.toPx().toFloat())
        )

        initClickListeners()

        // Loading starts only after the adapter and listeners are in place.
        presenter.getCategories()

    }

    override fun onTutorialDisposed() {
        // An empty listener replaces the one set in onCreateView, so late taps no longer send
        // StartButton or reach the presenter.
        tutorialButton?.setOnClickListener { }
        tutorialButton = null
        tutorialHeader = null
        tutorialViewRoot = null

        // The overlay is hidden rather than removed and stays in the FrameLayout as a GONE child.
        tutorialView?.visibility = View.GONE
        tutorialView = null

        // The list was skipped in onViewCreated while the tutorial was pending, so it is set up
        // here.
        initUi()
    }

    override fun onSelectedAsTab() {
        super.onSelectedAsTab()
        // For example, selecting the tab before the tutorial is dismissed reports
        // bonus_startscreen, and selecting it afterwards reports bonus_categories.
        if (presenter.isTutorialShown()) {
            analytics.sendScreen(BonusCategories)
        } else {
            analytics.sendScreen(BonusStartScreen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseView = super.onCreateView(inflater, container, savedInstanceState)

        // The overlay is added only while the tutorial has not been shown, and the base view must
        // then be a FrameLayout or the cast throws.
        if (!presenter.isTutorialShown()) {
            val baseFrameLayout = (baseView as FrameLayout)
            tutorialView =
                inflater.inflate(com.renleria.thtclub.R.layout.categories_tutorial_fragment, baseFrameLayout, false)

            tutorialViewRoot = tutorialView?.findViewById(com.renleria.thtclub.R.id.svCategoriesTutorialRoot)
            tutorialHeader = tutorialView?.findViewById(com.renleria.thtclub.R.id.ivCategoriesTutorialHeader)
            tutorialButton = tutorialView?.findViewById(com.renleria.thtclub.R.id.btnCategoriesTutorial)
            // A tap sends StartButton and then asks the presenter to dispose of the tutorial; the
            // view-side cleanup happens in onTutorialDisposed.
            tutorialButton?.setOnClickListener {
                analytics.sendEvent(event = StartButton)
                presenter.onTutorialDisposed()
            }

            baseFrameLayout.addView(tutorialView)
        }

        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While the tutorial is pending, initUi waits for onTutorialDisposed instead.
        if (presenter.isTutorialShown()) {
            initUi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
