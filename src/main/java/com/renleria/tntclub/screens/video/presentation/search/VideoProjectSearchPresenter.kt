/*
 * Filters the locally stored projects by title for the toolbar search and shows the matches as
 * suggestions. Each filterData call maps the projects to search items, keeps the matching titles
 * and passes them to setSuggestions, and errors are only logged.
 */
package com.renleria.tntclub.screens.video.presentation.search

import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale

import timber.log.Timber

open class VideoProjectSearchPresenter internal constructor(
    private val projectsUseCase: ProjectsUseCase,
    private val searchMapper: VideoProjectsSearchMapper
) : ToolbarSearchPresenter<ProjectsListSearchItem>() {
    private var filterDataDisposable: Disposable? = null

    final override fun filterData(text: CharSequence) {
        // Disposing the previous query's subscription stops a late result from replacing the
        // suggestions for newer text.
        if (filterDataDisposable != null && filterDataDisposable?.isDisposed == false) {
            filterDataDisposable!!.dispose()
        }

        // Both sides are trimmed and lowercased, so "  Tnt " becomes "tnt" and matches "My TNT
        // Show", and empty text matches every non-null title.
        val typedText = text.toString().lowercase(Locale.getDefault()).trim()

        filterDataDisposable = projectsUseCase
            .getLocalProjects()
            .map(searchMapper)
            .map { searchList: List<ProjectsListSearchItem> ->
                Observable.fromIterable(searchList)
                    .filter { item: ProjectsListSearchItem ->
                        item.title?.trim()?.lowercase(Locale.getDefault())
                            ?.contains(typedText) ?: false
                    }
                    .toList()
                    .blockingGet()
            }
            .subscribe({ result: List<ProjectsListSearchItem> ->
                view.setSuggestions(result)
            }) { t: Throwable? ->
                Timber.d(
                    t
                )
            }
    }

}
