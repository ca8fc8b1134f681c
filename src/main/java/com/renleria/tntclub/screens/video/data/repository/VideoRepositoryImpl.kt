/*
 * Loads the video screen in two chained requests. The content query is mapped by ApiMapper into a
 * MainVideoModel. The ids of its shows, new videos and optional short and full video sections then
 * go out in one community request. attachLikes copies the returned like state into new copies of
 * each section. Subscribing runs both calls on the io scheduler, and a failure in either one fails
 * the returned Single.
 */
package com.renleria.tntclub.screens.video.data.repository

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.video.data.ApiMapper
import com.renleria.tntclub.screens.video.data.api.VideoApiWorker
import com.renleria.tntclub.screens.video.data.api.model.CommunityResponse
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository
import com.renleria.tntclub.screens.video.domain.model.MainVideoModel

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class VideoRepositoryImpl(private val videoApiWorker: VideoApiWorker,
                          private val apiMapper: ApiMapper,
                          private val schedulers: SchedulersProvider) : VideoRepository {

    override fun getVideo(request: List<RequestParams>, token: String?): Single<MainVideoModel> {
        // The likes request can only start after mapping, because its ids come from the mapped
        // model.
        return videoApiWorker.getVideo(request)
            .map { apiMapper.responseToMainVideoModel(it, request) }
            .flatMap { videoModel ->
                val showIds = videoModel.shows.results.map { it.id }
                val newVideoIds = videoModel.newVideos.results.map { it.id }
                // shortVideo and fullVideo may be null; a missing section adds no ids.
                val shortVideosIds = videoModel.shortVideo?.run {
                    results.map { it.id }
                } ?: emptyList()
                val fullVideosIds = videoModel.fullVideo?.results?.map { it.id } ?: emptyList()
                // Ids are collected in section order. An id found in two sections is sent twice,
                // and an empty list still triggers the community request.
                val allIds = mutableListOf<String>().apply {
                    addAll(showIds)
                    addAll(newVideoIds)
                    addAll(shortVideosIds)
                    addAll(fullVideosIds)
                }
                // The model with likes attached becomes the value of the returned Single.
                getLikesInfo(token, allIds).map { attachLikes(videoModel, it) }
            }
            .subscribeOn(schedulers.io)
    }

    override fun getLikesInfo(token: String?, ids: List<String>): Single<CommunityResponse> {
        // subscribeOn here also keeps direct callers of this method off the calling thread.
        return videoApiWorker.getLikesInfo(token, ids).subscribeOn(schedulers.io)
    }

    // Copies like state and like count from the community response onto every matching video and show.
    private fun attachLikes(projects: MainVideoModel, likes: CommunityResponse): MainVideoModel {
        // Each section keeps only the like entries whose postId is one of its own ids, so the
        // lookups per item scan a shorter list.
        val newVideoIds = projects.newVideos.results.map { it.id }
        val newVideoCommunitiesInfo = likes.likes.filter { newVideoIds.contains(it.postId) }
        val shortVideoIds = projects.shortVideo?.results?.map { it.id }  ?: emptyList()
        val shortVideoCommunitiesInfo = likes.likes.filter { shortVideoIds.contains(it.postId) }
        val fullVideoIds = projects.fullVideo?.results?.map { it.id } ?: emptyList()
        val fullVideoCommunitiesInfo = likes.likes.filter { fullVideoIds.contains(it.postId) }
        // An item with no matching entry is kept unchanged. For example, with likes for ids a and
        // b, episode c keeps its own liked and likesCount. If several entries share a postId, the
        // first one wins.
        val newVideos = projects.newVideos.copy(
            results = projects.newVideos.results.map { episode ->
                val episodeLikeInfo = newVideoCommunitiesInfo.firstOrNull { it.postId == episode.id }
                episodeLikeInfo?.let {
                    episode.copy(
                        liked = episodeLikeInfo.isLiked,
                        likesCount = episodeLikeInfo.count
                    )
                } ?: episode
            }
        )
        // A null section stays null; otherwise its items are updated like newVideos.
        val shortVideo = projects.shortVideo?.run {
            copy(
                results = results.map { episode ->
                    val episodeLikeInfo = shortVideoCommunitiesInfo.firstOrNull { it.postId == episode.id }
                    episodeLikeInfo?.let {
                        episode.copy(
                            liked = episodeLikeInfo.isLiked,
                            likesCount = episodeLikeInfo.count
                        )
                    } ?: episode
                }
            )
        }
        val fullVideo = projects.fullVideo?.run {
            copy(
                results = results.map { episode ->
                    val episodeLikeInfo = fullVideoCommunitiesInfo.firstOrNull { it.postId == episode.id }
                    episodeLikeInfo?.let {
                        episode.copy(
                            liked = episodeLikeInfo.isLiked,
                            likesCount = episodeLikeInfo.count
                        )
                    } ?: episode
                }
            )
        }
        // An id present both in shows and in a video section gets the same like entry in each.
        val showIds = projects.shows.results.map { it.id }
        val showCommunitiesInfo = likes.likes.filter { showIds.contains(it.postId) }
        val shows = projects.shows.copy(
            results = projects.shows.results.map { project ->
                val projectLikeInfo = showCommunitiesInfo.firstOrNull { it.postId == project.id }
                projectLikeInfo?.let {
                    project.copy(
                        liked = projectLikeInfo.isLiked,
                        likesCount = projectLikeInfo.count
                    )
                } ?: project
            }
        )
        // Only these four sections are replaced; all other fields come over through copy.
        return projects.copy(
            shows = shows,
            newVideos = newVideos,
            shortVideo = shortVideo,
            fullVideo = fullVideo
        )
    }

}
