/*
 * Loads a project's subcategories, maps them to a view model and routes row taps: aggregate ones
 * go to a nested subcategories screen, the rest to project detail.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class SubcategoriesPresenter(
    private val projectsUseCase: ProjectsUseCase,
    private val mapper: SubcategoriesMapper
) : FragmentPresenter<SubcategoriesView>() {

    /**
     * The subscription joins compositeDisposable. Loading shows on subscribe and hides on success
     * or error alike. The view then gets either the mapped model or the error, which is also
     * logged.
     */
    fun load(id: String) {
        compositeDisposable.add(
                projectsUseCase
                        .loadSubprojects(id)
                        .map { mapper.map(it) }
                        .doOnSubscribe { view.showLoading() }
                        .doOnEvent { _, _ -> view.hideLoading() }
                        .subscribeBy(
                                onError = {
                                    view.showError(it)
                                    Timber.e(it)
                                },
                                onSuccess = view::displaySubcategories)
        )
    }

    fun openSubproject(id: String, aggregate: Boolean) {
        if (aggregate) {
            view.displaySubcategoryScreen(id)
        } else {
            view.displayDetailScreen(id, aggregate)
        }
    }
}
