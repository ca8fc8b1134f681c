/*
 * Turns raw video category responses from the API into one MainVideoModel.
 * responseToMainVideoModel walks the request parameters alongside the responses and picks a parser
 * for each entity. Promos and projects go through their fromJson, and episodes go through
 * parseEpisodeCategory. Full and short videos are built inline field by field, with the next link
 * deciding which. Each parsed category is stored in a map keyed by its model class, and the five
 * slots are then read back out of that map to build the result.
 */
package com.renleria.tntclub.screens.video.data

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.domain.config.models.VideoEntity
import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.FullVideo
import com.renleria.tntclub.screens.video.domain.model.MainVideoModel
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.Promo
import com.renleria.tntclub.screens.video.domain.model.ShortVideo
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

import kotlin.reflect.KClass

import timber.log.Timber

class ApiMapper {

    /**
     * Builds an episode category by running Episode.fromJson on every result. Unlike the promo and
     * project branches, a failure on one item is not caught here and escapes to the caller. A null
     * next link is stored as an empty string.
     */
    private fun parseEpisodeCategory(
        type: CategoryType
    ): VideoCategory<Episode> {
        val episodes =
            type.results.map {
                Episode.fromJson(it)
            }
        return VideoCategory(
            type.next ?: "",
            episodes
        )
    }

    /**
     * Превращаем полученный из api результат и список параметров запроса
     * в общую модель.
     */
    public fun responseToMainVideoModel(
        response: List<CategoryType>,
        params: List<RequestParams>
    ): MainVideoModel {
        // Holds at most one category per model class, so if two parameters map to the same class,
        // the later one replaces the earlier.
        val map = mutableMapOf<KClass<*>, VideoCategory<*>>()

        // params[i] describes response[i], so both lists must be in the same order. For example,
        // params [VIDEO_PROMO, SHOW] means response[0] is parsed as promos and response[1] as
        // projects.
        params.forEachIndexed { index, requestParams ->
            val type: CategoryType = response[index] ?: return@forEachIndexed
            when (requestParams.entity) {
                VideoEntity.VIDEO_PROMO -> {
                    map[Promo::class] = VideoCategory(
                        type.next ?: "",
                        type.results.mapNotNull {
                            // A promo that fails to parse becomes null and is dropped by
                            // mapNotNull, so one bad item leaves the rest of the category intact.
                            try {
                                Promo.fromJson(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    )
                }
                VideoEntity.SHOW -> {
                    map[Project::class] = VideoCategory(
                        type.next ?: "",
                        type.results.mapNotNull {
                            // Same tolerant parsing as promos: unparseable projects are skipped.
                            try {
                                Project.fromJson(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    )
                }
                VideoEntity.EPISODE -> {
                    // The episode branch is chosen by the next link. A null or blank link stores
                    // nothing, so the episode, short and full-video slots stay empty for this
                    // response.
                    if (!type.next.isNullOrBlank()) {
                        // Order matters here. A link containing both "fullvideo" and "episode"
                        // must become plain episodes, so this test runs before the fullvideo-only
                        // one. A link containing only "shortvideo" reaches the third test, and one
                        // with none of these words lands in the final else.
                        if (type.next.contains("fullvideo") && type.next.contains("episode")) {
                            map[Episode::class] = parseEpisodeCategory(type)
                        } else if (type.next.contains("fullvideo")) {
                            // Each item is read field by field rather than through a fromJson
                            // helper. JSON nulls become "" or false, while liked and likesCount
                            // fall back to false and 0 when their keys are absent.
                            val fullEpisodes = type.results.map { currentItem ->
                                val id = currentItem["id"].asString
                                val number = currentItem["number"].asInt
                                val title = currentItem["title"].asString
                                val description =
                                    if (currentItem["description"].isJsonNull) "" else currentItem["description"].asString
                                val renritecId = if (currentItem["renritecId"].isJsonNull) "" else currentItem["renritecId"].asString
                                val cover = currentItem["cover"]?.asString ?: ""
                                val typeString = currentItem["type"].asString
                                val created = currentItem["created"].asLong
                                val liked = currentItem["liked"]?.asBoolean ?: false
                                val likesCount = currentItem["likesCount"]?.asInt ?: 0
                                val videoId = if (currentItem["videoId"].isJsonNull) "" else (currentItem["videoId"]?.asString ?: "")
                                val showId = if (currentItem["showId"].isJsonNull) "" else (currentItem["showId"]?.asString ?: "")
                                val umaOnly = if (currentItem["umaOnly"].isJsonNull) false else (currentItem["umaOnly"].asBoolean)
                                val umaContentType = if (currentItem["umaContentType"].isJsonNull) "" else (currentItem["umaContentType"]?.asString)
                                val plugUrl = if (currentItem["plugUrl"].isJsonNull) "" else (currentItem["plugUrl"]?.asString)
                                val videoUmaVideoId = if (currentItem["videoUmaVideoId"].isJsonNull) "" else (currentItem["videoUmaVideoId"]?.asString)
                                val umaShowId = if (currentItem["umaShowId"].isJsonNull) "" else (currentItem["umaShowId"]?.asString)
                                val videoUmaTrackId = if (currentItem["videoUmaTrackId"].isJsonNull) "" else (currentItem["videoUmaTrackId"]?.asString)
                                // The arguments are positional, so their order must match the
                                // FullVideo constructor exactly.
                                FullVideo(
                                    id, number, title, description, renritecId, cover, typeString, created, liked, likesCount,
                                    videoId, showId, umaOnly, umaContentType, plugUrl, videoUmaVideoId, umaShowId, videoUmaTrackId
                                )
                            }
                            // The category keeps the response's next link alongside the parsed
                            // items.
                            val fullVideoResponse =
                                VideoCategory(type.next ?: "", fullEpisodes)
                            map[FullVideo::class] = fullVideoResponse
                        } else if (type.next.contains("shortvideo")) {
                            // Same field mapping as the full-video branch, producing ShortVideo
                            // items. The two mappings are duplicates, so a field change made in
                            // one has to be repeated in the other to keep them aligned.
                            val shorts = type.results.map { currentItem ->
                                val id = currentItem["id"].asString
                                val number = currentItem["number"].asInt
                                val title = currentItem["title"].asString
                                val description =
                                    if (currentItem["description"].isJsonNull) "" else currentItem["description"].asString
                                val renritecId = if (currentItem["renritecId"].isJsonNull) "" else currentItem["renritecId"].asString
                                val cover = currentItem["cover"]?.asString ?: ""
                                val typeString = currentItem["type"].asString
                                val created = currentItem["created"].asLong
                                val liked = currentItem["liked"]?.asBoolean ?: false
                                val likesCount = currentItem["likesCount"]?.asInt ?: 0
                                val videoId = if (currentItem["videoId"].isJsonNull) "" else (currentItem["videoId"]?.asString ?: "")
                                val showId = if (currentItem["showId"].isJsonNull) "" else (currentItem["showId"]?.asString ?: "")
                                val umaOnly = if (currentItem["umaOnly"].isJsonNull) false else (currentItem["umaOnly"].asBoolean)
                                val umaContentType = if (currentItem["umaContentType"].isJsonNull) "" else (currentItem["umaContentType"]?.asString)
                                val plugUrl = if (currentItem["plugUrl"].isJsonNull) "" else (currentItem["plugUrl"]?.asString)
                                val videoUmaVideoId = if (currentItem["videoUmaVideoId"].isJsonNull) "" else (currentItem["videoUmaVideoId"]?.asString)
                                val umaShowId = if (currentItem["umaShowId"].isJsonNull) "" else (currentItem["umaShowId"]?.asString)
                                val videoUmaTrackId = if (currentItem["videoUmaTrackId"].isJsonNull) "" else (currentItem["videoUmaTrackId"]?.asString)
                                // Positional arguments, in the same order as for FullVideo.
                                ShortVideo(
                                    id, number, title, description, renritecId, cover, typeString, created, liked, likesCount,
                                    videoId, showId, umaOnly, umaContentType, plugUrl, videoUmaVideoId, umaShowId, videoUmaTrackId
                                )
                            }
                            val fullVideoResponse =
                                VideoCategory(type.next ?: "", shorts)
                            map[ShortVideo::class] = fullVideoResponse
                        } else {
                            // Any other non-blank link, including one with "episode" but no
                            // "fullvideo", is parsed as plain episodes.
                            map[Episode::class] = parseEpisodeCategory(type)
                        }
                    }
                }
                else -> {
                    // Other entities are logged and skipped, and their responses add nothing to
                    // the model.
                    Timber.e("Wrong VideoEntity type.")
                }
            }
        }

        // Promo, episode and project are cast as non-null, so the params must produce all three.
        // Short and full-video categories are nullable and reach MainVideoModel as null when their
        // branch never ran.
        val promo = map[Promo::class] as VideoCategory<Promo>
        val episode = map[Episode::class] as VideoCategory<Episode>
        val project = map[Project::class] as VideoCategory<Project>
        val short = map[ShortVideo::class] as VideoCategory<ShortVideo>?
        val full = map[FullVideo::class] as VideoCategory<FullVideo>?

        return MainVideoModel(
            promo,
            episode,
            project,
            short,
            full
        )
    }
}
