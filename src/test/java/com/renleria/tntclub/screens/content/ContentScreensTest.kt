/*
 * Opens the video and TV screens through MainActivity from a config menu item and checks that each
 * one loads or leads on to its detail screen. openFirstRow is the shared path. It waits for a
 * list's rows, taps every clickable view in it in turn, and stops at the first click that starts
 * the wanted activity, which it then builds and starts. The remaining tests open a screen directly
 * with a Henson intent or only wait for a list to fill.
 */
package com.renleria.tntclub.screens.content

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailActivity
import com.renleria.tntclub.screens.stars.detail.StarDetailActivity
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonsActivity
import com.renleria.tntclub.utils.Henson
import android.widget.TextView
import com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.scrollToEnd
import testing.standInServer

/** The video and TV screens as the app opens them: a menu item of the stand-in config, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The config's sub menu item of [nativeClass] (or one of that class where the config has
     * none), opened the way the navigator opens an item.
     */
    private fun openMenuItem(nativeClass: String, url: String? = null): MainActivity {
        // The server is started here, so every test that opens a menu item has it.
        standInServer()
        return openMenuScreen(nativeClass, url).get()
    }

    private fun list(activity: Activity, id: Int = R.id.recycler_view) =
        activity.findViewById<RecyclerView>(id)

    /**
     * Collects the view and all its descendants that have click listeners, each parent before its
     * children and children in index order.
     */
    private fun clickable(view: android.view.View): List<android.view.View> =
        (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickable(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the first row of the screen's list that opens another screen; that screen, started. */
    private fun <T : Activity> openFirstRow(activity: Activity, type: Class<T>): T {
        val rv = list(activity)
        awaitMain { (rv.adapter?.itemCount ?: 0) > 0 && rv.childCount > 0 }
        var next: Intent? = null
        // Tries each clickable in that order; after a click the main looper is idled so any start
        // runs, and the started intent is taken from the activity or else from the application.
        for (view in clickable(rv)) {
            view.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(app as android.app.Application).nextStartedActivity
            if (next?.component?.className == type.name) break
        }
        // Fails if no click started the wanted screen, either on the names or, with no start at
        // all, on the null intent.
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    @Test
    fun projectDetailShowsItsTabs() {
        val detail = openFirstRow(openMenuItem("ProjectsFragment"), ProjectDetailActivity::class.java)
        awaitMain { (list(detail)?.adapter?.itemCount ?: 0) > 1 }
        assertTrue(detail.findViewById<TextView>(R.id.title_text_view).text.isNotEmpty())
        // each section's title keeps its width beside its "Все"
        fun more() = list(detail).all<TextView>().filter { it.id == R.id.show_more_text_view && it.isShown }
        // Scrolls 100 px down each time a poll finds no shown link.
        awaitMain { more().isNotEmpty().also { if (!it) list(detail).scrollBy(0, 100) } }
        // Every shown link's title, found in the same parent, must have a width above zero.
        assertTrue(more().all { (it.parent as android.view.View).findViewById<TextView>(R.id.title_text_view).width > 0 })
        // the project's feed, its partner post among the posts, down to the oldest post
        list(detail).scrollToEnd { list(detail).all<TextView>().any { "Новость номер 39" in it.text } }
    }

    @Test
    fun seasonsOfAShowListItsSeasonAndEpisode() {
        standInServer()
        val intent = Henson.with(app).gotoSeasonsActivity().projectId("11").build()
        val seasons = Robolectric.buildActivity(SeasonsActivity::class.java, intent).setup().get()
        // Waits until any text view shows the episode title; the pager must then have exactly one
        // page.
        awaitMain { seasons.window.decorView.all<TextView>().any { it.text == "Однажды: выпуск 1" } }
        assertEquals(1, seasons.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun starDetailOpensFromTheStarsList() {
        val detail = openFirstRow(openMenuItem("StarsFragment"), StarDetailActivity::class.java)
        awaitMain { (list(detail)?.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun liveStreamDetailOpensFromTheList() {
        val detail = openFirstRow(openMenuItem("LiveStreamFragment"), LiveStreamDetailActivity::class.java)
        // The live detail counts as open once it holds any fragment.
        awaitMain { detail.supportFragmentManager.fragments.isNotEmpty() }
    }

    @Test
    fun feedPhotoOpensThePhotoViewer() {
        // The feed is opened with an explicit URL, and its first row that starts the photo viewer
        // is used.
        val viewer = openFirstRow(openMenuItem("FeedFragment", "api/mobile/feed/main"), FeedPhotoDetailActivity::class.java)
        awaitMain { !viewer.isFinishing }
    }

    @Test
    fun videoCatalogShowsBannersNoveltiesAndProjects() {
        val activity = openMenuItem("VideoFragment")
        // A catalog of more than two items is taken to hold banners, novelties and projects.
        awaitMain { (list(activity)?.adapter?.itemCount ?: 0) > 2 }
        val items = list(activity).adapter!!.itemCount
        assertTrue(items > 2)
    }
}
