/*
 * Implements ProjectsUseCase on top of the projects repository. Several calls just pass a
 * repository Single through. loadProjectDetail, loadEpisodes, loadSeasonVideos, loadProjects and
 * updateLikes instead flatMap into a second request for like info, keyed by the loaded items' ids,
 * and merge the answer with ProjectsMapper. The project list paths also save the merged list back
 * through the repository before emitting it, and updateLikes starts from that saved list. The
 * companion helpers receive the use case as a parameter to reach its private fields.
 */
package com.renleria.tntclub.screens.projects.domain

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailPersons
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailSubcategories
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailVideos
import com.renleria.tntclub.screens.projects.domain.model.ProjectSubcategoriesModel
import com.renleria.tntclub.screens.stars.core.repository.ref.StarsRepository
import com.renleria.tntclub.screens.video.data.api.model.CommunityResponse
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Person
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.Season
import com.renleria.tntclub.screens.video.domain.model.VideoCategory
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

class ProjectsUseCaseImpl(
    private val projectsRepository: ProjectsRepository,
    private val registrationRepository: RegistrationRepository,
    private val videoRepository: VideoRepository,
    private val configRepository: ConfigRepository,
    private val starsRepository: StarsRepository,
    private val projectsMapper: ProjectsMapper
) : ProjectsUseCase {

    override fun loadAggregatedProjects(id: String): Single<ProjectDetailSubcategories> {
        return projectsRepository.loadAggregatedProjects(id)
    }

    /**
     * The like request is made only after the detail loads. If either step fails, the returned
     * Single fails and no partial detail is emitted.
     */
    override fun loadProjectDetail(id: String): Single<ProjectDetailVideos> {
        return projectsRepository.loadProjectDetail(id)
            .flatMap { loadDetailLikes(this, it) }
    }

    override fun loadProjectDetailWithPersons(id: String): Single<ProjectDetailPersons> {
        return projectsRepository.loadProjectDetailWithPersons(id)
    }

    override fun loadEpisodes(projectId: String): Single<VideoCategory<Episode>> {
        return projectsRepository.loadEpisodes(projectId)
            .flatMap { loadEpisodesWithLikes(this, it) }
    }

    /**
     * zip waits for both sources, so projects are emitted only after persons have also loaded. An
     * error from either source fails the whole call before any like request is made.
     */
    override fun loadProjects(): Single<List<Project>> {
        // Persons are loaded alongside the projects, only the projects are passed on
        return Single.zip(
                projectsRepository.loadProjects(configRepository.config.projects),
                starsRepository.loadPersons(),
                BiFunction { projects: List<Project>, _: Any -> projects }
            )
            .flatMap { loadProjectsLikes(this, it) }
    }

    override fun loadSeasonNames(projectId: String): Single<List<Season>> {
        return projectsRepository.loadSeasonNames(projectId)
    }

    override fun loadPersons(projectId: String): Single<VideoCategory<Person>> {
        return projectsRepository.loadPersons(projectId)
    }

    /**
     * Season videos get the same like merge as loadEpisodes.
     */
    override fun loadSeasonVideos(seasonId: String, showId: String): Single<VideoCategory<Episode>> {
        return projectsRepository.loadSeasonVideos(seasonId, showId).flatMap { loadEpisodesWithLikes(this, it) }
    }

    override fun loadSubprojects(id: String): Single<ProjectSubcategoriesModel> {
        return projectsRepository.loadSubcategories(id)
    }

    /**
     * Unlike loadProjects, this refreshes likes for the projects already stored locally, then
     * saves the updated copies again.
     */
    override fun updateLikes(): Single<List<Project>> {
        return projectsRepository.getLocalProjects()
            .flatMap { loadProjectsLikesAlt(this, it) }
    }

    override fun getLocalProjects(): Single<List<Project>> {
        return projectsRepository.getLocalProjects()
    }

    companion object {
        private fun loadEpisodesWithLikes(
            useCase: ProjectsUseCaseImpl,
            episodesCategory: VideoCategory<Episode>
        ): Single<VideoCategory<Episode>> {

            // Ids are sent in the same order as results, and mergeEpisodesCategoryWithLikes
            // depends on that because it pairs likes by position without filtering.
            return useCase
                .videoRepository
                .getLikesInfo(
                    useCase.registrationRepository.token.orEmpty(),
                    episodesCategory.results.map {
                        it.id
                    }
                )
                .map { mergeEpisodeCategory(useCase, episodesCategory, it) }
        }

        private fun mergeEpisodeCategory(
            useCase: ProjectsUseCaseImpl,
            episodeCategory: VideoCategory<Episode>,
            response: CommunityResponse
        ): VideoCategory<Episode> {
            return useCase.projectsMapper.mergeEpisodesCategoryWithLikes(episodeCategory, response.likes)
        }

        /**
         * Requests likes for every loaded project id in list order, and the mapper pairs them back
         * by position.
         */
        private fun loadProjectsLikes(useCase: ProjectsUseCaseImpl, projects: List<Project>): Single<List<Project>> {
            return useCase.videoRepository
                .getLikesInfo(
                    useCase.registrationRepository.token.orEmpty(),
                    projects.map {
                        it.id
                    }
                )
                .map { mergeProjectsLikes(useCase, projects, it) }
        }

        private fun mergeProjectsLikes(
            useCase: ProjectsUseCaseImpl,
            projects: List<Project>,
            response: CommunityResponse
        ): List<Project> {
            val mergedWithLikes =
                useCase.projectsMapper.mergeProjectsWithLikes(projects, response.likes)
            // Saving happens inside map as a side effect before emission. The repository therefore
            // already holds the merged list when subscribers receive it, and getLocalProjects and
            // updateLikes read that saved state.
            useCase.projectsRepository.saveProjects(mergedWithLikes)
            return mergedWithLikes
        }

        /**
         * Does the same work as loadProjectsLikes, but is typed as SingleSource, which flatMap
         * accepts directly.
         */
        private fun loadProjectsLikesAlt(
            useCase: ProjectsUseCaseImpl,
            projects: List<Project>
        ): SingleSource<List<Project>> {

            return useCase.videoRepository
                .getLikesInfo(
                    useCase.registrationRepository.token.orEmpty(),
                    projects.map {
                        it.id
                    }
                )
                .map { mergeProjectsLikesAlt(useCase, projects, it) }
        }

        private fun mergeProjectsLikesAlt(
            useCase: ProjectsUseCaseImpl,
            projects: List<Project>,
            response: CommunityResponse
        ): List<Project> {
            val mergedWithLikes =
                useCase.projectsMapper.mergeProjectsWithLikes(projects, response.likes)
            useCase.projectsRepository.saveProjects(mergedWithLikes)
            return mergedWithLikes
        }

        private fun loadDetailLikes(
            useCase: ProjectsUseCaseImpl,
            projectDetailVideo: ProjectDetailVideos
        ): Single<ProjectDetailVideos> {

            // One request covers both groups, with episode ids first and season ids after. For
            // example, episodes [e1, e2] and seasons [s1] send [e1, e2, s1].
            // mergeLikesWithDetailResponse then filters the returned likes back into an e1, e2
            // group and an s1 group.
            return useCase.videoRepository
                .getLikesInfo(
                    useCase.registrationRepository.token.orEmpty(),
                    listOf(
                        projectDetailVideo.episodes.orEmpty().map {
                            it.id
                        },
                        projectDetailVideo.seasons.orEmpty().map {
                            it.id
                        }
                    ).flatten()
                )
                .map { mergeDetailLikes(useCase, projectDetailVideo, it) }
        }

        private fun mergeDetailLikes(
            useCase: ProjectsUseCaseImpl,
            projectDetailVideo: ProjectDetailVideos,
            response: CommunityResponse
        ): ProjectDetailVideos {
            return useCase.projectsMapper.mergeLikesWithDetailResponse(projectDetailVideo, response)
        }
    }
}
