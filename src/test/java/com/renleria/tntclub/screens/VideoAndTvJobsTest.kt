/*
 * Exercises video and TV screens of the running app under Robolectric against StubServer: catalog
 * search, a like made over HTTP showing in the catalog, paged loading of a star's videos, the live
 * player's requests, and setting then clearing a TV reminder. Each test starts the server and
 * loads the config before opening a screen. It then polls the main looper with awaitMain until the
 * UI or the server's recorded requests reach the expected state. The helpers rows and requests let
 * tests read every bound row of a list and count how often a path was requested.
 */
package com.renleria.tntclub.screens

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.feed.views.LikeLayout
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailActivity
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoActivity
import com.renleria.tntclub.screens.video.presentation.search.VideoProjectSearchActivity
import com.renleria.tntclub.utils.Henson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.parts.VideoRoutes
import testing.all
import testing.awaitMain
import testing.awaitMainAdvancing
import testing.openMenuScreen
import testing.signedIn
import testing.standInServer

/**
 * The video and TV screens beyond what ContentScreensTest opens: the catalog's search, the user's
 * likes in the catalog, a star's videos page by page, the live broadcast in the embedded player and
 * a reminder's end, through the running app against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class VideoAndTvJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standInServer()
        // The config is loaded synchronously, blocking until its first emission, so the menu
        // screens the tests open find it ready.
        TntApp.getAppScope().getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
    }

    private fun list(activity: Activity): RecyclerView? = activity.findViewById(R.id.recycler_view)

    /** The rows of [list], laid out tall enough for all of them to be bound at once. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact 50,000 px height makes the RecyclerView bind every row that fits in that height
        // at once, instead of one screen's worth; the children returned are those bound rows.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50_000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 50_000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Counts recorded requests whose path matches exactly; encodedPath excludes the query string,
     * so all pages of one endpoint add to the same count.
     */
    private fun requests(path: String) = StubServer.router.received.count { it.requestUrl!!.encodedPath == path }

    @Test
    fun theCatalogsSearchFindsAShowWhateverTheCaseAndSpaces() {
        val main = openMenuScreen("VideoFragment").get()
        // Search is opened only after the catalog has more than two items.
        awaitMain { (list(main)?.adapter?.itemCount ?: 0) > 2 }
        shadowOf(main).clickMenuItem(R.id.material_search_view_action)
        // The menu click only records the started intent; the search activity is built from that
        // intent here.
        val search = Robolectric.buildActivity(VideoProjectSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.search_edit_text).setText(" клаб ")
        // The query is lower case with a space on each side, yet exactly one show must match.
        awaitMain { list(search)!!.adapter!!.itemCount == 1 }
        assertTrue(rows(list(search)!!).single().all<TextView>().any { it.text.toString() == "Вечерний Клаб" })
    }

    @Test
    fun theCatalogCarriesTheUsersLikeOfAShowAndLeavesTheOthersUnliked() {
        val token = signedIn()
        // The like goes straight to the server with the signed-in token before the catalog opens,
        // so the catalog's own load must already carry it.
        val like = Request.Builder().url(StubServer.baseUrl() + "api/mobile/likes/post/like?id=10")
            .header("Authorization", token).post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(like).execute().close()

        val main = openMenuScreen("VideoFragment").get()
        awaitMain { (list(main)?.adapter?.itemCount ?: 0) > 2 }
        // Only rows with a like layout count as shows; each becomes a pair of its name and its
        // liked state.
        val shows = rows(list(main)!!).mapNotNull { row ->
            row.findViewById<LikeLayout>(R.id.projectLikeLayout)?.let { row.findViewById<TextView>(R.id.projectName).text.toString() to it.isLiked }
        }
        // More than one show is required so the unliked ones are really checked; the pairs are
        // printed if this fails.
        assertTrue(shows.toString(), shows.size > 1)
        assertEquals(listOf("Вечерний Клаб"), shows.filter { it.second }.map { it.first })
    }

    @Test
    fun aStarsVideosComePageByPageUntilAnEmptyPageEndsTheList() {
        val intent = Henson.with(app).gotoStarDetailAllVideoActivity().personId(101L).build()
        val activity = Robolectric.buildActivity(StarDetailAllVideoActivity::class.java, intent).setup().get()
        val path = "/api/mobile/stars/101/videos"
        // Laying the list out on each poll lets it bind its last rows, which is what asks for the
        // next page; polling stops at four requests, the last one, per the test's name, being the
        // empty page that ends the paging.
        awaitMain { list(activity)?.let { rows(it) }; requests(path) == 4 }
        rows(list(activity)!!)
        // After one more layout all 12 videos are in the adapter, and a count still at 4 shows no
        // request followed the empty page.
        awaitMain { list(activity)!!.adapter!!.itemCount == 12 }
        assertEquals(4, requests(path))
    }

    @Test
    fun theLiveBroadcastPlaysInTheEmbeddedPlayer() {
        // The active network is given internet capability, so code that checks connectivity sees
        // the device online before the live screen opens.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val main = openMenuScreen("LiveStreamFragment").get()
        awaitMain { (list(main)?.childCount ?: 0) > 0 }
        list(main)!!.getChildAt(0).performClick() // the broadcast on air, at the list's head
        // The controller is kept so the activity can be taken through its end of life after the
        // checks.
        val controller = Robolectric.buildActivity(LiveStreamDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // The player asks the player service for the broadcast's options and track, then loads the stream they name.
        awaitMainAdvancing(20_000) { requests("/video_api/hls/video.m3u8") > 0 }
        // Checked only after the stream request has been seen, since the options request comes
        // first.
        assertTrue(requests("/api/play/options/video") > 0)
        controller.pause().stop().destroy()
    }

    @Test
    fun aReminderEndsWhenItsBellIsTappedAgain() {
        val main = openMenuScreen("TvProgramFragment").get()
        // tomorrow's page: none of its shows is over or on air, whatever the time of day
        val pager = main.findViewById<ViewPager>(R.id.view_pager).apply { setCurrentItem(1, false) }
        // The pager keeps neighbouring pages as children; the shown one is the child whose left
        // edge equals the pager's scroll position.
        fun tomorrow(): RecyclerView? = (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }?.findViewById(R.id.recycler_view)
        // The last row on tomorrow's page that has a bell; it is looked up again for each tap
        // because rows can be rebound.
        fun bell(): View = tomorrow()!!.let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(R.id.ivShowSubscribeSign) } }.last()
        awaitMain { (tomorrow()?.childCount ?: 0) > 1 }
        bell().performClick()
        // A non-empty reminder set in VideoRoutes shows that the server received the subscription.
        awaitMain { VideoRoutes.reminders.values.any { it.isNotEmpty() } }
        // the app took the server's answer: the row is subscribed and the dialog says so
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        bell().performClick()
        // Tapping the same bell again must leave every reminder set empty.
        awaitMain { VideoRoutes.reminders.values.all { it.isEmpty() } }
    }
}
