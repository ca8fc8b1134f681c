/*
 * Answers each query from the cached episode list once that list exists. Before then, a query
 * starts a load, caches the mapped items on the main scheduler and reruns itself against them. A
 * query made while a load is still running disposes that load and starts another, so only the
 * latest query's load fills the cache.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.presentation.episodes.search.models.EpisodeSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter

import io.reactivex.disposables.Disposable

import java.util.Locale

import timber.log.Timber

/**
 * Suggests the episodes of one project whose title holds the typed text (case and surrounding
 * spaces ignored); the episodes are loaded once, on the first query.
 */
class EpisodeSearchPresenter(
    private val projectsUseCase: ProjectsUseCase,
    private val mapper: EpisodeSearchMapper,
    private val schedulers: SchedulersProvider
) : ToolbarSearchPresenter<EpisodeSearchItem>() {

    /**
     * Must be set before the first query, because the load reads it.
     */
    lateinit var projectId: String

    private var episodes: List<EpisodeSearchItem>? = null
    private var loading: Disposable? = null

    override fun filterData(constraint: CharSequence) {
        val query = constraint.toString().lowercase(Locale.getDefault()).trim()
        val loaded = episodes
        if (loaded != null) {
            view.setSuggestions(loaded.filter { it.title.lowercase(Locale.getDefault()).contains(query) })
            return
        }
        loading?.dispose()
        loading = projectsUseCase.loadEpisodes(projectId)
            .map { mapper.toSearchItems(it.results) }
            .observeOn(schedulers.main)
            .subscribe({
                episodes = it
                filterData(constraint)
            }, Timber::d)
        compositeDisposable.add(loading!!)
    }
}
