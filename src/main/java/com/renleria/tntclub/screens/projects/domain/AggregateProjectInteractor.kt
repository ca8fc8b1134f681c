/*
 * Connects the project detail screens to the domain layer. Each load method takes a Single from
 * ProjectsUseCase, turns its domain model into a screen model with ProjectDetailMapper, and
 * delivers the result on the main scheduler. Two synchronous helpers also run on the caller's
 * thread: one reads the video player setting from configuration, and the other builds a playable
 * link for an episode through VideoUseCase. No state is kept between calls.
 */
package com.renleria.tntclub.screens.projects.domain

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.VideoPlayer
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.DetailPersonsModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.DetailSubcategoriesVideoModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.DetailVideoModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailMapper
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import io.reactivex.Single

class AggregateProjectInteractor(
    private val projectsRepository: ProjectsRepository,
    private val configRepository: ConfigRepository,
    private val projectsUseCase: ProjectsUseCase,
    private val videoUseCase: VideoUseCase,
    private val mapper: ProjectDetailMapper,
    private val schedulers: SchedulersProvider
) {

    /**
     * The config lookup always uses the fixed key "ProjectsFragment", so it returns the same
     * player setting whichever project is shown.
     */
    fun getVideoPlayerForProject(): VideoPlayer {
        return configRepository.getSubMenuVideoPlayer("ProjectsFragment")
    }

    /**
     * The mapper step runs before observeOn, so it executes on the thread the use case emits on.
     * Only the subscriber's success or error callback is moved to the main scheduler. An error
     * from the use case skips the mapper and reaches the subscriber on main.
     */
    fun loadAggregatedProjects(projectId: String): Single<DetailSubcategoriesVideoModel> {
        return projectsUseCase
            .loadAggregatedProjects(projectId)
            .map { mapper.mapAggregatedProjects(it) }
            .observeOn(schedulers.main)
    }

    fun loadProjectDetail(projectId: String): Single<DetailVideoModel> {
        return projectsUseCase
            .loadProjectDetail(projectId)
            .map { mapper.mapProjectDetail(it) }
            .observeOn(schedulers.main)
    }

    fun loadProjectDetailWithPersons(projectId: String): Single<DetailPersonsModel> {
        return projectsUseCase
            .loadProjectDetailWithPersons(projectId)
            .map { mapper.mapProjectDetailWithPersons(it) }
            .observeOn(schedulers.main)
    }

    fun getVideoUrl(detailVideo: ProjectDetailVideoModel): String {
        // A null renritecId is passed on as an empty string, so buildVideoLink never receives null.
        return videoUseCase.buildVideoLink(detailVideo.episode.renritecId ?: "", detailVideo.episode.title)
    }
}
