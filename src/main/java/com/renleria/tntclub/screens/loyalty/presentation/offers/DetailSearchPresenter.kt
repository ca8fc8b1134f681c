/*
 * Runs the offer search for DetailSearchActivity. Each filterData call first drops the previous
 * request, then loads the category's offers from the repository, filters them and maps them to
 * search items. The resulting list goes to the view.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import com.renleria.repository.loyalty.repo.LoyaltyRepositoryImpl
import com.renleria.tntclub.screens.loyalty.data.model.OffersSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Locale

/**
 * Suggests the category's offers whose name holds the query, case and surrounding spaces aside;
 * an empty query suggests them all.
 */
class DetailSearchPresenter(private val loyaltyRepository: LoyaltyRepositoryImpl) : ToolbarSearchPresenter<OffersSearchItem>() {

    /**
     * Stays 0 until DetailSearchActivity's getSearchPresenter sets it from offerId; filterData
     * reads it on every call.
     */
    var categoryId: Int = 0

    private var filterDisposable: Disposable? = null

    override fun filterData(constraint: CharSequence) {
        // Disposing the last search first means that an earlier, slower result cannot reach the
        // view after a newer query.
        filterDisposable?.dispose()
        // For example, "  Shoe " becomes "shoe", which matches the name "Shoes Store". An empty
        // query matches every offer with a non-null name, while an offer with a null name never
        // matches. A missing id maps to 0 and missing texts map to empty strings.
        val query = constraint.toString().lowercase(Locale.getDefault()).trim()
        // A failed load is only logged through Timber.d, and the view keeps its previous
        // suggestions.
        filterDisposable = loyaltyRepository.getAvailableOffers(categoryId)
            .map { offers ->
                offers.filter { it.name?.lowercase(Locale.getDefault())?.contains(query) == true }
                    .map { OffersSearchItem(it.id ?: 0, it.name.orEmpty(), it.favicon.orEmpty(), it.deep_link.orEmpty()) }
            }
            .subscribe({ view.setSuggestions(it) }, Timber::d)
    }
}
