/*
 * Hosts the bonus market screen as a BaseFragment with an injected CategoriesMarketPresenter. Its
 * only behaviour beyond the base class is reporting the BonusMarket screen to analytics.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.screens.loyalty.analytics.BonusMarket
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

@FragmentWithArgs
class CategoriesMarketFragment : BaseFragment(), CategoriesMarketView {

    @Inject
    lateinit var presenter: CategoriesMarketPresenter

    @Inject
    lateinit var analytics: Analytics

    private val fragmentTag = "CategoriesMarketFragment"

    override fun getPresenter(): FragmentPresenter<*> = presenter

    override fun getFragmentLayout() = R.layout.categories_market_fragment

    override fun getFragmentTag(): String = fragmentTag

    /**
     * The screen is sent on every resume, so each return to the fragment reports bonus_market
     * again, not just the first display.
     */
    override fun onResume() {
        super.onResume()
        analytics.sendScreen(screen = BonusMarket)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
