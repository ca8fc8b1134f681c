/*
 * Shows a shop cabinet list of PostType items in a RecyclerView with pull-to-refresh and an empty
 * state, acting as the Moxy view for ShopCabinetPresenter. Adapter callbacks and the refresher
 * pass user actions to presenter methods, and the presenter replies through loadData,
 * showEmptyView, hideEmptyView and toOrderDetail. The presenter must be injected before the lazy
 * adapter is first read in onViewCreated.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments

import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter

import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.FragmentTabLifecycle
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.screens.cabinet.activities.OrderDetailActivity.Companion.createIntent
import com.renleria.tntclub.featureshop.screens.cabinet.adapters.ShopCabinetAdapter
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter
import com.renleria.tntclub.featureshop.screens.cabinet.views.ShopCabinetView
import kotlinx.android.synthetic.main.fragment_cabinet.*

class ShopCabinetFragment : BaseFragmentKt(), ShopCabinetView, FragmentTabLifecycle {

    override val layoutId = R.layout.fragment_cabinet

    override val hasLoadingView = false

    override val fragmentTag = ShopCabinetFragment::class.java.simpleName

    @InjectPresenter
    lateinit var presenter: ShopCabinetPresenter

    // Built lazily so the method references bind the injected presenter; reading it earlier would
    // touch the uninitialized lateinit field.
    private val adapter: ShopCabinetAdapter by lazy {
        ShopCabinetAdapter(
                presenter::selectGroup,
                presenter::openOrderDetail
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvCabinetMainList.adapter = adapter
        srlCabinetRefresher.setOnRefreshListener(presenter::loadOrdersByCurrentGroup)
    }

    override fun loadData(list: List<PostType>) {
        adapter.replaceWithDiffUtils(list)
        // Stops the spinner a swipe started once data arrives.
        srlCabinetRefresher.isRefreshing = false
    }

    override fun toOrderDetail(postId: Int) {
        // Does nothing when the fragment is detached and context is null.
        context?.let {
            it.startActivity(it.createIntent(postId))
        }
    }

    // empty view
    override fun showEmptyView(title: String) {
        ivCabinetEmptyIcon.visibility = View.VISIBLE
        tvCabinetEmptyTitle.visibility = View.VISIBLE
        tvCabinetEmptyTitle.text = title
    }

    override fun hideEmptyView() {
        ivCabinetEmptyIcon.visibility = View.GONE
        tvCabinetEmptyTitle.visibility = View.GONE
    }

    // tab callbacks
    override fun onShow() {
        // Passes the tab becoming visible to the presenter; hiding is ignored.
        presenter.showInTabs()
    }

    override fun onHide() {
    }

}
