/*
 * Places the project detail fragment for the intent's project and redirect source. It then turns
 * the fragment's show-more EventBus events into router calls, and each call opens the persons,
 * episodes or seasons list for the same project id.
 */
package com.renleria.tntclub.screens.projects.presentation.detail

import android.os.Bundle
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.base.view.DebugViewInstaller
import com.renleria.tntclub.screens.projects.presentation.ProjectsRouter
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailEvents
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailFragmentBuilder

import org.greenrobot.eventbus.Subscribe

/**
 * Hosts the project detail screen for the project and redirect source of its intent (see
 * ProjectDetailActivity$$IntentBuilder), and opens the full persons, seasons and episodes lists.
 */
class ProjectDetailActivity : BaseActivity() {

    /**
     * Must be set before any show-more event arrives, because reading an unset lateinit throws.
     */
    lateinit var router: ProjectsRouter

    /**
     * Must be set before onCreate, which uses it right after super.onCreate.
     */
    lateinit var debugViewInstaller: DebugViewInstaller

    /**
     * Each access reads the extra from the intent again rather than a stored copy. If the
     * PROJECT_MODEL extra is missing, the !! throws.
     */
    private val projectModel: ProjectModel
        get() = intent.getParcelableExtra(PROJECT_MODEL)!!

    override fun getLayoutId() = R.layout.project_default_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debugViewInstaller.install(findViewById<ViewGroup>(R.id.main_frame))
        // Runs only on a fresh start. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would drop the restored fragment and its state.
        if (savedInstanceState == null) {
            // This is a non-null cast, so a missing REDIRECT_SOURCE extra makes it throw.
            val redirectSource = intent.getSerializableExtra(REDIRECT_SOURCE) as ProjectDetailRedirect
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_frame, ProjectDetailFragmentBuilder(projectModel, redirectSource).build())
                .commit()
        }
    }

    @Subscribe
    fun onShowMorePersonsClickEvent(event: ProjectDetailEvents.OnShowMorePersonsClickEvent) {
        // All three handlers ignore the event object. Its type alone picks the list, and each
        // handler passes projectModel.id to the router.
        router.toPersons(projectModel.id)
    }

    @Subscribe
    fun onShowMoreEpisodesClickEvent(event: ProjectDetailEvents.OnShowMoreEpisodesClickEvent) {
        router.toEpisodes(projectModel.id)
    }

    @Subscribe
    fun onShowMoreSeasonsClickEvent(event: ProjectDetailEvents.OnShowMoreSeasonsClickEvent) {
        router.toSeasons(projectModel.id)
    }

    companion object {
        const val PROJECT_MODEL = "projectModel"
        const val REDIRECT_SOURCE = "redirectSource"
    }
}
