/*
 * Plugs the loyalty offer search into ToolbarSearchActivity by supplying its presenter and its
 * adapter.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import com.f2prateek.dart.InjectExtra
import com.renleria.tntclub.screens.loyalty.data.model.OffersSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter
import javax.inject.Inject

/** The search among a loyalty category's offers (the category is offerId). */
class DetailSearchActivity : ToolbarSearchActivity<OffersSearchItem>() {

    @InjectExtra
    lateinit var offerId: String

    @Inject
    lateinit var presenter: DetailSearchPresenter

    /**
     * Lazy, so every call of getToolbarSearchAdapter returns the same single adapter.
     */
    private val adapter by lazy { DetailSearchAdapter() }

    /**
     * Each call sets the presenter's categoryId from offerId before returning the presenter; "42"
     * gives 42. A non-integer offerId makes toInt throw NumberFormatException.
     */
    override fun getSearchPresenter(): ToolbarSearchPresenter<OffersSearchItem> = presenter.also { it.categoryId = offerId.toInt() }

    override fun getToolbarSearchAdapter(): ToolbarSearchAdapter<OffersSearchItem> = adapter
}
