package com.renleria.tntclub.screens.projects.data

import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

class ProjectsMapper {

    /**
     * Reads only the first category. An empty list throws, and a null next becomes an empty
     * string.
     */
    fun responseToEpisodes(response: List<CategoryType>): VideoCategory<Episode> = response.first().let { categoryType ->
        VideoCategory(categoryType.next ?: "", categoryType.results.map { Episode.fromJson(it) })
    }

}
