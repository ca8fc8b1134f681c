/*
 * Loads a project's season list for SeasonsView and sends screen analytics events built from the
 * project title and a season name. Every subscription goes into the inherited compositeDisposable.
 * load delivers its result on the main scheduler, while sendScreenAnalytics runs entirely on io.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class SeasonsPresenter(
    private val projectsUseCase: ProjectsUseCase,
    private val schedulers: SchedulersProvider,
    private val analytics: Analytics
) : FragmentPresenter<SeasonsView>() {

    fun load(projectId: String) {
        // showLoading runs on subscribe, and doOnEvent calls hideLoading on both success and error
        // before the handlers below run.
        compositeDisposable.add(projectsUseCase.loadSeasonNames(projectId)
            .observeOn(schedulers.main)
            .doOnSubscribe { view.showLoading() }
            .doOnEvent { _, _ -> view.hideLoading() }
            .subscribeBy(
                onError = {
                    view.showError(it)
                    Timber.e(it)
                },
                onSuccess = {
                    view.setPages(it)
                    if (it.size <= 1) {
                        view.hideTabs()
                    }
                })
        )
    }

    fun sendScreenAnalytics(projectId: String, season: String) {
        compositeDisposable.add(
            projectsUseCase.loadProjectDetail(projectId)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.io)
                .map { it.project.title ?: "" }
                .subscribeBy(onError = { Timber.e(it) }) {
                    // For example, project title "Show" and season "Season 2" give
                    // "video_Show_Season 2". A null title gives "video__Season 2".
                    analytics.sendScreen(Screen("video_${it}_$season"))
                }
        )
    }
}
