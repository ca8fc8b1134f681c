/*
 * Loads grouped star persons, flattens them into a header-then-stars list for StarsView, and sends
 * search and star clicks to TntNavigator. fetchPersons keeps its subscription through autoBind. It
 * shows loading on subscribe and hides it on both success and failure, before showing the list or
 * an unknown-error state. All view calls go through viewState rather than a direct view reference.
 */
package com.renleria.tntclub.screens.stars.list

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.stars.list.adapter.ref.StarItem
import com.renleria.tntclub.screens.stars.list.adapter.ref.StarsHeaderItem
import com.renleria.tntclub.screens.stars.list.adapter.ref.StarsItem
import com.renleria.tntclub.systemdata.ResourceUtils
import moxy.InjectViewState

@InjectViewState
class StarsPresenter(private val starsInteractor: StarsInteractor,
                     private val tntNavigator: TntNavigator,
                     private val resourceUtils: ResourceUtils)
    : BasePresenterKt<StarsView>() {

    /**
     * Each group adds exactly two entries, so groups with 3 and 0 persons give header, stars(3),
     * header, stars(empty).
     */
    fun fetchPersons() {
        autoBind(starsInteractor.loadPersons()
                .doOnSubscribe { viewState.showLoading() }
                .map {
                    // Each group becomes a header followed by its list of stars
                    val data = mutableListOf<PostType>()
                    for (item in it) {
                        val starListItem = item
                        data.add(StarsHeaderItem(starListItem.headerImage))
                        // The header image doubles as the StarsItem id, and a null name or
                        // nameInProject becomes an empty string.
                        val starsItem = StarsItem(id = starListItem.headerImage,
                                stars = starListItem
                                        .persons
                                        .map { StarItem(it.id, it.name ?: "", it.avatar, it.nameInProject ?: "") })

                        data.add(starsItem)
                    }
                    data
                }
                .subscribe({
                    viewState.hideLoading()
                    viewState.showStars(it)
                }, {
                    viewState.hideLoading()
                    viewState.showError(ErrorViewState.FromRes.Unknown)
                }))
    }

    fun onSearchClicked() {
        // The hint is resolved from resources here, so the search screen receives plain text.
        tntNavigator.openStarSearchActivity(resourceUtils.getString(R.string.stars_hint))
    }

    fun onStarClicked(id: Long) {
        tntNavigator.openStarDetailActivity(id)
    }
}
