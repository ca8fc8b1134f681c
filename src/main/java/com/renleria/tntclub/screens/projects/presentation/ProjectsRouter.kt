/*
 * Navigates from the given Activity to the episodes, persons or seasons screen, passing the
 * project id in an intent built through Henson. Each call starts a new activity and returns
 * immediately; nothing here waits for a result.
 */
package com.renleria.tntclub.screens.projects.presentation

import android.app.Activity
import com.renleria.tntclub.utils.Henson

class ProjectsRouter(private val activity: Activity) {

    fun toEpisodes(projectId: String) {
        activity.startActivity(Henson.with(activity)
                .gotoEpisodesActivity()
                .projectId(projectId)
                .build())
    }

    fun toPersons(projectId: String) {
        activity.startActivity(Henson.with(activity)
                .gotoPersonsActivity()
                .projectId(projectId)
                .build())
    }

    fun toSeasons(projectId: String) {
        activity.startActivity(Henson.with(activity)
                .gotoSeasonsActivity()
                .projectId(projectId)
                .build())
    }
}
