/*
 * Drives the video screen. On attach it loads projects, then video sections, zipped with ad
 * banners, and maps them into the ordered list the view renders. It also fires tracking pixel
 * requests, opens a video's detail post via PostMapper, and rebuilds a project row after a like
 * change. The list load's subscription lives in compositeDisposable.
 */
package com.renleria.tntclub.screens.video.presentation

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.config.models.VideoPlayer
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractor
import com.renleria.tntclub.domain.usecase.video.banners.models.AdBanner
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.screens.video.domain.model.MainVideoModel
import com.renleria.tntclub.screens.video.domain.model.Videos
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.PromoVideoPagerPost
import com.renleria.tntclub.screens.video.presentation.adapter.banners.models.AdVideoPagerPostBanner
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostFull
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostNew
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostShort
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostFullList
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostHeader
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostNewList
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostShorList
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import timber.log.Timber

class VideoPresenter(
    private val projectListUseCase: ProjectsUseCase,
    private val videoUseCase: VideoUseCase,
    private val mapper: PostMapper,
    private val feedRepository: FeedRepository,
    private val schedulers: SchedulersProvider,
    private val adBannersInteractor: AdBannersInteractor
) : FragmentPresenter<VideoView>() {

    override fun attachView(view: VideoView) {
        super.attachView(view)
        // Every attach starts a fresh load.
        load()
    }

    fun load() {
        // The projects result is discarded; it only has to succeed before getVideo runs. Loading
        // is shown on subscribe, and doOnEvent hides it on both success and error. A failure in
        // any stage goes to showError and is logged.
        compositeDisposable += projectListUseCase.loadProjects()
            .flatMap { videoUseCase.getVideo() }
            .zipWith(adBannersInteractor.loadAdWithPosition())
            .map { buildVideoList(it.first, it.second) }
            .observeOn(schedulers.main)
            .doOnSubscribe { view.showLoading() }
            .doOnEvent { _, _ -> view.hideLoading() }
            .subscribeBy(
                onError = {
                    view.showError(it)
                    Timber.e(it)
                },
                onSuccess = view::displayVideo
            )
    }

    /**
     * Order is fixed: header, new videos, optional short and full sections, then one PostProject
     * per show.
     */
    private fun buildVideoList(video: MainVideoModel, banners: List<AdBanner>): List<PostType> {
        return mutableListOf<PostType>().apply {
            // Ad banners take the header when there are any. With two banners the header holds two
            // AdVideoPagerPostBanner and the promos are ignored. With none, the promo results fill
            // it.
            add(PostHeader(if (banners.isEmpty()) video.promos.results.map { PromoVideoPagerPost(it) } else banners.map { AdVideoPagerPostBanner(it) }))
            // The new-videos section is always added, even when its results are empty.
            add(PostNewList(video.newVideos.results.map { PostNew(it) }))

            val shortVideo = video.shortVideo
            // Short and full sections are left out when null or empty, so the list length varies.
            if (shortVideo != null && shortVideo.results.isNotEmpty()) {
                add(PostShorList(shortVideo.results.map { PostShort(it) }))
            }

            val fullVideo = video.fullVideo
            if (fullVideo != null && fullVideo.results.isNotEmpty()) {
                add(PostFullList(fullVideo.results.map { PostFull(it) }))
            }

            video.shows.results.forEach {
                add(PostProject(it))
            }
        }
    }

    fun loadPixels(url: String) {
        // The pixel call runs on the io scheduler and is bound until the fragment stops. Errors
        // are swallowed by onErrorComplete, so the caller gets no result.
        feedRepository.loadPixel(url)
            .subscribeOn(schedulers.io)
            .compose(bindUntilEvent<Any>(FragmentEvent.STOP))
            .onErrorComplete()
            .subscribe()
    }

    fun openPost(video: Videos, videoPlayer: VideoPlayer?) {
        // A missing renritecId is passed as "".
        val videoUrl = videoUseCase.buildVideoLink(video.renritecId ?: "", video.title)
        val detailModel = mapper.buildPostDetailModel(video, videoUrl)
        // The detail model's player is replaced only when one is passed.
        videoPlayer?.let {
            detailModel.videoPlayer = videoPlayer
        }
        view.openVideoDetail(detailModel)
    }

    fun updateProject(likeModel: VideoProjectLikeModel) {
        // Builds a copy of the old project with the new liked state and count, then the view
        // replaces the row at the model's position.
        val updatedProject = likeModel.oldModel.copy(liked = likeModel.liked, likesCount = likeModel.likesCount)
        view.updateProject(PostProject(updatedProject), likeModel.position)
    }
}
