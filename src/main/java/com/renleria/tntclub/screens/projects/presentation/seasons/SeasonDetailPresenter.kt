/*
 * Loads a season's episodes for SeasonsDetailView and turns an episode tap into a post to open.
 * load converts both ids to strings, fetches through ProjectsUseCase, maps the result with
 * EpisodesMapper and delivers it on the main scheduler, showing loading and error states on the
 * view. handleClick builds a video link from the episode and wraps it with the episode in a
 * MainFeedPost that the view opens.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesMapper
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.PostMapper

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class SeasonDetailPresenter(private val projectsUseCase: ProjectsUseCase,
                            private val videoUseCase: VideoUseCase,
                            private val seasonsMapper: EpisodesMapper,
                            private val postMapper: PostMapper,
                            private val schedulers: SchedulersProvider) : FragmentPresenter<SeasonsDetailView>() {

    fun load(seasonId: Long, showId: Long) {
        // The subscription is kept in compositeDisposable; a repeated load call adds a new
        // subscription without cancelling an earlier one still in flight.
        compositeDisposable.add(projectsUseCase.loadSeasonVideos(seasonId.toString(), showId.toString())
                .map { seasonsMapper.toPosts(it) }
                .observeOn(schedulers.main)
                .doOnSubscribe { view.showLoading() }
                .doOnEvent { _, _ -> view.hideLoading() }
                .subscribeBy(
                        onSuccess = view::addEpisodes,
                        onError = {
                            view.showError(it)
                            Timber.e(it)
                        }
                )
        )
    }

    fun handleClick(episode: Episode) {
        // A missing renritecId becomes an empty string rather than aborting the click.
        val videoLink = videoUseCase.buildVideoLink(episode.renritecId ?: "", episode.title)
        // The detail model combines the episode with the built link, and the view opens it.
        val postDetailModel = postMapper.buildPostDetailModel(episode, videoLink)
        view.openDetail(postDetailModel)
    }

}
