/*
 * Drives a project's episode list. load fetches the episodes, maps them to post items and hands
 * them to the view, showing a loading state while the request runs. A click builds a video link
 * and opens a detail post. A separate request reports a screen view named after the project title.
 * Each subscription is added to compositeDisposable.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.PostMapper

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class EpisodesPresenter(
    private val projectsUseCase: ProjectsUseCase,
    private val videoUseCase: VideoUseCase,
    private val mapper: EpisodesMapper,
    private val postMapper: PostMapper,
    private val schedulers: SchedulersProvider,
    private val analytics: Analytics
) : FragmentPresenter<EpisodesView>() {

    /**
     * A missing renritecId is passed on as an empty string rather than skipping the link, so
     * episodes without one still open a detail screen.
     */
    fun handleClick(episode: Episode) {
        val videoUrl = videoUseCase.buildVideoLink(episode.renritecId ?: "", episode.title)
        view.openDetail(postMapper.buildPostDetailModel(episode, videoUrl))
    }

    /**
     * doOnEvent fires on success and on error alike, so the loading indicator is hidden before
     * either addEpisodes or showError runs.
     */
    fun load(projectId: String) {
        // The mapping comes before observeOn, so toPosts runs on whatever thread loadEpisodes
        // emits on. Only the view callbacks are moved to the main scheduler.
        projectsUseCase.loadEpisodes(projectId)
            .map(mapper::toPosts)
            .observeOn(schedulers.main)
            .doOnSubscribe { view.showLoading() }
            .doOnEvent { _, _ ->
                view.hideLoading()
            }
            .subscribeBy(
                onSuccess = view::addEpisodes,
                onError = {
                    view.showError(it)
                    Timber.e(it)
                }
            )
            .also { compositeDisposable.add(it) }
    }

    fun sendScreenAnalytics(projectId: String) {
        projectsUseCase.loadProjectDetail(projectId)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.io)
            .map { it.project.title ?: "" }
            .subscribeBy(onError = { Timber.e(it) }) {
                // A project titled Foo gives the screen name video_Foo_partsfeed, and a null title
                // gives video__partsfeed. Failures are only logged and send nothing.
                analytics.sendScreen(Screen("video_${it}_partsfeed"))
            }.also { compositeDisposable.add(it) }
    }

}
