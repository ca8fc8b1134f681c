/*
 * Matches each typed text against the stars the interactor returns and hands the matching rows to
 * the view. A star click opens that star's page through the navigator.
 */
package com.renleria.tntclub.screens.stars.search

import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.ProjectsListSearchMapper
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchStarItem
import com.renleria.tntclub.screens.stars.list.StarsInteractor
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter

import io.reactivex.disposables.Disposable

import java.util.Locale

import timber.log.Timber

/**
 * Suggests the stars of the last loaded stars list whose name holds the typed text (case and
 * surrounding spaces ignored), each with its roles, under a header with their count.
 */
class StarsSearchPresenter(
    private val starsInteractor: StarsInteractor,
    private val searchMapper: ProjectsListSearchMapper,
    private val tntNavigator: TntNavigator
) : ToolbarSearchPresenter<ToolbarSearchItem>() {

    private var filterDataDisposable: Disposable? = null

    override fun filterData(constraint: CharSequence) {
        // Each change of text cancels the previous search, so an older, slower result cannot
        // overwrite a newer one.
        filterDataDisposable?.dispose()
        // For example, "  Ann " becomes "ann". An empty or all-space text becomes "", which every
        // name contains, so then all named stars show.
        val query = constraint.toString().lowercase(Locale.getDefault()).trim()
        // The mapper gets an empty project half of the pair, so only star rows come back for the
        // cast below. A star with a null name never matches.
        filterDataDisposable = starsInteractor.getPersons()
            .map { stars -> searchMapper.apply(Pair(emptyList(), stars.asList())) }
            .map { items ->
                searchMapper.addHeader(items.filter {
                    (it as ProjectListSearchStarItem).name?.lowercase(Locale.getDefault())?.contains(query) == true
                })
            }
            .subscribe({ view.setSuggestions(it) }, Timber::d)
        compositeDisposable.add(filterDataDisposable!!)
    }

    fun onStarClicked(starId: Long) = tntNavigator.openStarDetailActivity(starId)
}
