/*
 * Fragment that shows the contest's cards in a swipe-refreshable list. The presenter loads the
 * first page and passes it to initUi, and a scroll listener asks it for the next page after the
 * adapter's last card number, whose results arrive in addItems.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter
import com.renleria.tntclub.utils.PaginationOnScrolledListener
import kotlinx.android.synthetic.main.cagozel_all_cards_fragment.*

/**
 * The cards in the contest, loaded page by page as the list scrolls to its end.
 */
@FragmentWithArgs
class CagozelAllCardsFragment : BaseFragment(), CagozelAllCardsView {

    lateinit var cagozelCardsAdapter: CagozelCardsAdapter
    lateinit var cagozelAllCardsPresenter: CagozelAllCardsPresenter

    override fun getPresenter(): CagozelAllCardsPresenter = cagozelAllCardsPresenter

    override fun getFragmentTag(): String = "CagozelAllCardsFragment"

    override fun getFragmentLayout(): Int = R.layout.cagozel_all_cards_fragment

    override fun hasErrorView(): Boolean = true

    override fun hasLoadingView(): Boolean = true

    override fun onErrorViewReloadClick() {
        cagozelAllCardsPresenter.reload()
    }

    override fun initUi(items: List<PostType>, isLoading: Boolean) {
        pbCagozelAllCards.visibility = if (isLoading) View.VISIBLE else View.GONE
        srlCagozelAllCards.isRefreshing = false
        // A swipe empties the list first, so the reloaded first page replaces the old cards
        // instead of following them.
        srlCagozelAllCards.setOnRefreshListener {
            cagozelCardsAdapter.replace(emptyList())
            cagozelAllCardsPresenter.reload()
        }
        cagozelCardsAdapter.replace(items)
        rvCagozelAllCards.adapter = cagozelCardsAdapter
        rvCagozelAllCards.visibility = View.VISIBLE
        // initUi runs on every reload, so the old pagination listener is removed before a new one
        // is added; otherwise each listener would request the next page.
        rvCagozelAllCards.clearOnScrollListeners()
        rvCagozelAllCards.addOnScrollListener(PaginationOnScrolledListener(rvCagozelAllCards.layoutManager as LinearLayoutManager) {
            // With no last number in the adapter, no page is requested.
            cagozelCardsAdapter.getLastItemNumber()?.let { cagozelAllCardsPresenter.loadFrom(it) }
        })
    }

    override fun addItems(items: List<PostType>) {
        // An empty later page adds nothing.
        if (items.isNotEmpty()) cagozelCardsAdapter.add(items)
    }
}
