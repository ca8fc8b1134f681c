/*
 * Loads the projects list, and reloads it after a like, mapping each result to PostProject items
 * for the view. Both calls switch to the main scheduler, then map, so the mapper and the view
 * callbacks run there. Failures are logged and passed to showError. Each subscription is added to
 * compositeDisposable.
 */
package com.renleria.tntclub.screens.projects.presentation.list

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class ProjectsListPresenter(
    private val projectsListUseCase: ProjectsUseCase,
    private val projectsListMapper: ProjectsListMapper,
    private val schedulers: SchedulersProvider
) : FragmentPresenter<ProjectsListView>() {

    /**
     * The loading indicator appears on subscribe, and doOnEvent hides it on both success and
     * error.
     */
    fun loadProjects() {
        projectsListUseCase
            .loadProjects()
            .observeOn(schedulers.main)
            .map(projectsListMapper)
            .doOnSubscribe { view.showLoading() }
            .doOnEvent { data, error -> view.hideLoading() }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    view.showError(it)
                },
                onSuccess = view::displayProjects
            ).also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Shows no loading indicator and sends results to updateProjects instead of displayProjects.
     */
    fun onLikeClicked() {
        projectsListUseCase
            .updateLikes()
            .observeOn(schedulers.main)
            .map(projectsListMapper)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    view.showError(it)
                },
                onSuccess = view::updateProjects
            ).also {
                compositeDisposable.add(it)
            }
    }
}
