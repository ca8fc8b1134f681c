/*
 * Builds the toolbar search results for the projects screen as an RxJava Function. apply merges
 * the people in all star lists into one item per distinct name with their role names joined, puts
 * those first, and then adds one item per project. addHeader is a separate later step on that
 * output: it marks the last star item and prepends a header that counts stars and projects.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search

import com.renleria.thtclub.R
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchHeaderItem
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchProjectItem
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchStarItem
import com.renleria.tntclub.screens.stars.core.repository.models.StarItem
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.systemdata.ResourceUtils

import io.reactivex.functions.Function

class ProjectsListSearchMapper(private val resourceUtils: ResourceUtils) : Function<Pair<List<Project>, List<StarListItem>>, List<ToolbarSearchItem>> {

    override fun apply(projectsWithStars: Pair<List<Project>, List<StarListItem>>): List<ToolbarSearchItem> {
        val result = ArrayList<ToolbarSearchItem>()
        // The key is the person's name, so people with different ids but the same name merge into
        // the first one's id and avatar; mutableMapOf keeps insertion order, so stars appear in
        // the order they were first seen.
        val starsMap = mutableMapOf<String, Pair<ProjectListSearchStarItem, MutableList<String>>>()

        projectsWithStars.second.toList().forEach { starListItem ->
            starListItem.persons.toList().forEach { person: StarItem ->
                if (!starsMap.containsKey(person.name) || person.nameInProject == null) {
                    person.nameInProject?.let {
                        starsMap[person.name] = ProjectListSearchStarItem(person.id, person.name, person.avatar) to mutableListOf(it)
                    }
                } else {
                    // Reached only when the name already exists and the role is non-null; repeated
                    // roles are kept, not merged.
                    starsMap[person.name]?.second?.add(person.nameInProject)
                }
            }
        }

        val starItemList = mutableListOf<ProjectListSearchStarItem>()
        starsMap.entries.forEach {
            val starItem = it.value.first
            val builder = StringBuilder()
            val roleList = it.value.second
            // ["Ivan", "Petr"] becomes "Ivan, Petr"; a single role gets no separator.
            roleList.forEachIndexed { index, s ->
                builder.append(s)
                if (index != roleList.lastIndex) {
                    builder.append(", ")
                }
            }
            starItem.roles = builder.toString()
            starItemList.add(starItem)
        }

        result.addAll(starItemList)
        // A null title becomes "" and null topPersons becomes an empty list; the other fields are
        // copied unchanged.
        result.addAll(projectsWithStars.first.map {
            ProjectListSearchProjectItem(
                    id = it.id,
                    aggregate = it.aggregate,
                    avatarId = it.avatarImage,
                    title = it.title ?: "",
                    description = it.text,
                    image = it.image,
                    isLiked = it.liked,
                    likesCount = it.likesCount,
                    aspectRatio = it.aspectRatio,
                    topPersons = it.topPersons ?: listOf(),
                    inVideo = it.inVideo
            )
        })

        return result
    }

    /**
     * An empty list comes back as is, with no header.
     */
    fun addHeader(items: List<ToolbarSearchItem>): List<ToolbarSearchItem> {
        if (items.isEmpty()) {
            return items
        } else {
            var starsCount = 0
            var projectsCount = 0

            // Anything that is not a star item counts as a project, including any header item
            // already in the list.
            items.forEach { if (it is ProjectListSearchStarItem) starsCount++ else projectsCount++ }

            (items.lastOrNull { it is ProjectListSearchStarItem } as? ProjectListSearchStarItem)?.setLastItem()

            // A new list is returned, but the last star item has already been marked in place.
            return items.toMutableList().also { list ->
                val builder = StringBuilder()
                // With 2 stars and 3 projects the header is the stars text, a space, then the
                // projects text; with only stars it ends in that space.
                if (starsCount > 0) {
                    builder.append(resourceUtils.getString(R.string.search_project_header_stars, starsCount))
                    builder.append(" ")
                }
                if (projectsCount > 0) {
                    builder.append(resourceUtils.getString(R.string.search_project_header_projects, projectsCount))
                }

                list.add(0, ProjectListSearchHeaderItem(headerText = builder.toString()))
            }
        }
    }
}
