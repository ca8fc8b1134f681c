/*
 * Shows the shop's main screen as a list fed by ShopPresenter and carries out the presenter's
 * navigation requests. Moxy injects the presenter, and the adapter is built lazily with presenter
 * callbacks. Each setContent call replaces the list, then passes the stored redirect name to the
 * presenter and clears it.
 */
package com.renleria.tntclub.featureshop.screens.main.fragments

import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.FragmentTabLifecycle
import com.renleria.tntclub.base.view.NewSpinnerView
import com.renleria.tntclub.base.view.TabView
import com.renleria.tntclub.base.view.tabfragment_old.TabAdapterDelegate
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openCoupons
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openInvites
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openPosters
import com.renleria.tntclub.featureshop.screens.main.adapters.ShopAdapter
import com.renleria.tntclub.featureshop.screens.main.presenters.ShopPresenter
import com.renleria.tntclub.featureshop.screens.main.views.ShopInterface
import kotlinx.android.synthetic.main.fragment_market_main.*

class ShopFragment : BaseFragmentKt(), FragmentTabLifecycle, ShopInterface {

    override val layoutId: Int = R.layout.fragment_market_main

    override val hasLoadingView: Boolean = true

    override val fragmentTag: String = ShopFragment::class.java.simpleName

    @InjectPresenter
    lateinit var shopPresenter: ShopPresenter

    // Because creation is lazy, shopPresenter must already be injected when onViewCreated or
    // setContent first touches the adapter, or the lateinit access throws.
    private val shopAdapter: ShopAdapter by lazy {
        ShopAdapter(shopPresenter::onClickCategory, shopPresenter::onBalanceClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvShopFragment.adapter = shopAdapter
    }

    // Redirect name set by newInstance and stored through FragmentArgument; doByLink consumes it.
    private var nextLink by FragmentArgument("")

    override fun setContent(posts: List<PostType>) {
        shopAdapter.replaceWithDiffUtils(posts)
        doByLink()
    }

    override fun openPosters() {
        // Nothing opens while the fragment is detached and context is null.
        context?.run {
            this.openPosters()
        }
    }

    override fun openInvites() {
        context?.run {
            this.openInvites()
        }
    }

    override fun openCoupons() {
        context?.run {
            this.openCoupons()
        }
    }

    override fun moveToTabAtPosition(position: Int) {
        // Every fragment of the host activity that matches one of the three tab types gets the
        // position, and other fragments are skipped. Nothing happens when there is no activity.
        activity?.supportFragmentManager?.fragments?.forEach {
            when (it) {
                is TabView -> it.changeTabTo(position)
                is TabAdapterDelegate -> it.clickAdapterAtPosition(position)
                is NewSpinnerView -> it.onTabClicked(position)
            }
        }
    }

    override fun onShow() {
        shopPresenter.onShowInTabs()
    }

    override fun onHide() {
    }

    private fun doByLink() {
        shopPresenter.handleDeepLink(nextLink)

        // Clearing after handling means later setContent calls pass the cleared value instead of
        // repeating the same redirect.
        nextLink = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(menuItem: SubMenu) = ShopFragment().apply {
            nextLink = menuItem.redirectName ?: ""

            // Clearing the menu item's redirectName means a later newInstance with the same
            // SubMenu object does not carry the redirect again.
            menuItem.redirectName = null
        }
    }
}
