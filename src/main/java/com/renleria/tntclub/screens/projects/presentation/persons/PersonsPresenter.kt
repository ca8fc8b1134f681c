/*
 * Loads a project's persons through ProjectsUseCase, converts each result into a PostPerson and
 * drives the view's loading, error and list states. Person clicks are passed straight back to the
 * view as a redirect.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.presentation.persons.adapter.PostPerson

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class PersonsPresenter(private val projectsUseCase: ProjectsUseCase,
                       private val mapper: PersonsMapper,
                       private val schedulers: SchedulersProvider
) : FragmentPresenter<PersonsView>() {

    fun load(projectId: String) {

        // Adding to compositeDisposable ties the request's lifetime to that container.
        compositeDisposable.add(
                projectsUseCase.loadPersons(projectId)
                        .map {
                            it.results.map {
                                PostPerson(
                                        it.id,
                                        it.name,
                                        it.nickNames?.get(projectId) ?: "",
                                        it.avatar
                                )
                            }
                        }
                        .observeOn(schedulers.main)
                        .doOnSubscribe { view.showLoading() }
                        .doFinally { view.hideLoading() }
                        .subscribeBy(
                                onError = {
                                    Timber.e(it)
                                    view.showError(it)
                                },
                                onSuccess = view::displayPersons
                        )
        )
    }

    fun toPersonDetail(personId: String) {
        view.redirectToPersonDetail(personId)
    }

}
