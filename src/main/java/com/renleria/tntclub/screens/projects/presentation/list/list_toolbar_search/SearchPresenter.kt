/*
 * Builds the project list's toolbar search suggestions from locally stored projects and the stars
 * list. filterData cancels any pending search and normalises the query. It zips both sources into
 * one pair, maps that pair into a flat suggestion list, filters the list by the query, lets the
 * mapper add section headers and gives the result to the view. Each new query replaces the single
 * search subscription kept in filterDataDisposable.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search

import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchProjectItem
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchStarItem
import com.renleria.tntclub.screens.stars.list.StarsInteractor
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Locale

class SearchPresenter(
    private val projectsUseCase: ProjectsUseCase,
    private val searchMapper: ProjectsListSearchMapper,
    private val starsInteractor: StarsInteractor,
    private val tntNavigator: TntNavigator
) : ToolbarSearchPresenter<ToolbarSearchItem>() {

    /**
     * Subscription of the latest search; null until filterData first runs.
     */
    private var filterDataDisposable: Disposable? = null

    override fun filterData(query: CharSequence) {
        // Disposing the previous search first keeps a slower earlier query from delivering its
        // suggestions after a newer one.
        filterDataDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // Lowercased with the default locale and trimmed, so "  Rock " becomes "rock". An empty
        // query matches every item whose text is non-null, since any string contains "".
        val newQuery = query.toString()
            .lowercase(Locale.getDefault())
            .trim()

        // Both sources must succeed for zip to emit. An error in either leaves the view unchanged
        // and is only logged through Timber.d.
        filterDataDisposable = Single
            .zip(
                projectsUseCase.getLocalProjects(),
                starsInteractor.getPersons()
            ) { localProjects, stars ->
                Pair(
                    localProjects,
                    stars.asList()
                )
            }
            .map(searchMapper)
            .map { initialSuggestionsList ->

                // Keeps the suggestions matching the query, then adds the section headers
                Observable
                    .fromIterable(initialSuggestionsList)
                    .filter {
                        // Projects need a non-null title containing the query, and stars need a
                        // non-null name containing it. Headers and other items pass.
                        if (it is ProjectListSearchProjectItem) {
                            return@filter it.title != null && it.title.lowercase(Locale.getDefault())
                                .contains(newQuery)
                        } else if (it is ProjectListSearchStarItem) {
                            return@filter it.name
                                ?.lowercase(Locale.getDefault())
                                ?.contains(newQuery) == true
                        } else {
                            return@filter true
                        }
                    }
                    .filter {
                        // Projects reaching this step already matched on title, so a project
                        // matching only on its description is dropped earlier.
                        if (it is ProjectListSearchProjectItem) {
                            return@filter it.title?.lowercase(Locale.getDefault())
                                ?.contains(newQuery) == true ||
                                it.description.lowercase(Locale.getDefault())
                                    .contains(newQuery)
                        } else {
                            return@filter true
                        }
                    }
                    .toList()
                    .map(searchMapper::addHeader)
                    .blockingGet()

            }
            .subscribe({ searchItems ->
                view.setSuggestions(searchItems)
            }, Timber::d)

    }

    fun onStarClicked(starId: Long) = tntNavigator.openStarDetailActivity(starId)

}
