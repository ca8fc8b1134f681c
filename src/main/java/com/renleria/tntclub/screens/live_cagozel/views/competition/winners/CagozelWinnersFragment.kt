/*
 * Shows the contest winner cards in a list that can be refreshed and paged, using an injected
 * adapter, presenter and analytics. The presenter drives it through initUi and addItems. initUi
 * fills the adapter with the first items and sets up swipe-to-refresh and scroll paging. addItems
 * appends later pages. Both swipe-to-refresh and the error view's reload button ask the presenter
 * to reload, and a swipe empties the adapter first. Each time the paging listener fires, the
 * presenter is asked for items starting after the adapter's last item number.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.winners

import android.transition.TransitionManager
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.core.cagozel.analitics.CagozelAnalyticsScreen
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter
import com.renleria.tntclub.utils.PaginationOnScrolledListener
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import kotlinx.android.synthetic.main.cagozel_winners_fragment_layout.*

@FragmentWithArgs
class CagozelWinnersFragment : BaseFragment(),
        CagozelWinnersView {

    override fun getFragmentTag() = "CagozelAllCardsFragment"
    override fun hasLoadingView() = true
    override fun hasErrorView() = true

    @Inject
    lateinit var cagozelCardsAdapter: CagozelCardsAdapter

    @Inject
    lateinit var cagozelWinnersPresenter: CagozelWinnersPresenter

    @Inject
    lateinit var analytics: Analytics

    // Replaces the adapter contents with items, attaches the adapter and ends any refresh spinner.
    // The refresh and scroll listeners are set here, so calling it again replaces the earlier
    // listeners.
    override fun initUi(items: List<PostType>, isLoading: Boolean) {
        TransitionManager.beginDelayedTransition(rootCagozelWinners)
        rvCagozelWinners.visibility = View.INVISIBLE
        pbCagozelWinners.visibility = if (isLoading) View.GONE else View.VISIBLE

        rvCagozelWinners.apply {
            cagozelCardsAdapter.replace(items)
            cagozelCardsAdapter.notifyDataSetChanged()
            adapter = cagozelCardsAdapter
            visibility = View.VISIBLE
        }
        pbCagozelWinners.visibility = View.GONE
        srlCagozelWinners.isRefreshing = false
        srlCagozelWinners.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_accent))
            setOnRefreshListener {
                // The list is emptied before the reload, so the reload starts from no items.
                cagozelCardsAdapter.replace(emptyList())
                cagozelCardsAdapter.notifyDataSetChanged()
                presenter.reload()
            }
        }

        (rvCagozelWinners.layoutManager as LinearLayoutManager).let { linearLayoutManager ->
            rvCagozelWinners.setOnScrollListener(PaginationOnScrolledListener(linearLayoutManager) {
                // If the adapter gives no last item number, no page is requested. Otherwise a last
                // number of 42 calls loadFrom(42L).
                cagozelCardsAdapter.getLastItemNumber()?.let { lastItemNumber -> presenter.loadFrom(lastItemNumber.toLong()) }
            })
        }
    }

    override fun getPresenter(): CagozelWinnersPresenter = cagozelWinnersPresenter

    override fun onSelectedAsTab() {
        super.onSelectedAsTab()
        // An analytics screen event is sent each time this tab is selected.
        analytics.sendScreen(CagozelAnalyticsScreen.WINNERSSCREEN)
    }

    override fun addItems(items: List<PostType>) {
        // An empty page is ignored and leaves the adapter untouched.
        if(items.isNotEmpty())
            cagozelCardsAdapter.add(items)
    }

    override fun getFragmentLayout() = R.layout.cagozel_winners_fragment_layout

    override fun onErrorViewReloadClick() {
        presenter.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
