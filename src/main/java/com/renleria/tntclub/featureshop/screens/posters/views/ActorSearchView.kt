/*
 * Declares the calls a presenter makes to show actor search results, or an empty-state message
 * naming what was not found.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.featureshop.screens.posters.adapters.ActorSearchItemData

interface ActorSearchView : BaseViewKt {
    fun displayResults(results: List<ActorSearchItemData>)
    fun showEmptyView(whatNotFound: String)
    fun hideEmptyView()
}
