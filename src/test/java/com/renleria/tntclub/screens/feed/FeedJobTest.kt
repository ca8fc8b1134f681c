/*
 * Drives the news feed of MainActivity under Robolectric against StubServer and checks the
 * requests and pages that taps produce. openFeed opens the menu item and waits for rows. row turns
 * a predicate over the adapter's feedViewModels into the laid-out row, and likeOf narrows it to
 * one post's like footer. Detail pages are kept in pages so closePages can tear them down after
 * each test. restartServer starts StubServer again after each test, because one test stops it.
 */
package com.renleria.tntclub.screens.feed

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment
import com.renleria.tntclub.ui.ErrorAlert
import com.renleria.tntclub.screens.feed.adapter.FeedAdapter
import com.renleria.tntclub.screens.feed.detail.FeedDetailActivity
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType
import com.renleria.tntclub.screens.feed.view_models.imp.photo.BaseFeedPhotoModel
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel
import com.renleria.tntclub.screens.feed.views.LikeLayout
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.umaplayer.UmaFragment
import com.renleria.tntclub.screens.stars.detail.StarDetailActivity
import com.renleria.tntclub.screens.stars.detail.adapter.StarsDetailAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.parts.FeedRoutes
import testing.awaitMain
import testing.awaitMainAdvancing
import testing.openMenuScreen
import testing.rowAt
import testing.scrollToEnd
import testing.signedIn
import testing.standInServer

/** The news feed (the config's FeedFragment item): posts with photos and videos, likes, in-feed votes and quizzes. */
@RunWith(RobolectricTestRunner::class)
class FeedJobTest {

    /**
     * Set by openFeed and read by videoPlayerOf to find the activity a tap started, so openFeed
     * must run first.
     */
    private lateinit var main: MainActivity

    /**
     * Opens the FeedFragment menu item and waits until the adapter holds at least one row, so
     * callers can look rows up at once; a null adapter counts as zero items.
     */
    private fun openFeed(): RecyclerView {
        main = openMenuScreen("FeedFragment").get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * indexOfFirst gives -1 when no model matches, so the predicate must match a model that is
     * already loaded.
     */
    private fun row(list: RecyclerView, pick: (BaseFeedViewModel) -> Boolean) =
        list.rowAt((list.adapter as FeedAdapter).feedViewModels.indexOfFirst(pick))

    /**
     * A post's like control sits in its LIKE_COMMENT_FOOTER row, so both the row type and the post
     * id are matched.
     */
    private fun likeOf(list: RecyclerView, postId: String) = row(list) {
        it.viewModelType == FeedViewModelType.LIKE_COMMENT_FOOTER && it.apiPost.id == postId
    }.findViewById<LikeLayout>(R.id.likeLayout)

    @Test
    fun `a like, a vote and a quiz answer in the feed reach the server`() {
        // Signing in as USER gives the like, vote and quiz requests a token, and the routes record
        // them under USER.
        signedIn(USER)
        val list = openFeed()
        likeOf(list, "post-photo").performClick()
        // The set of likers for "post-photo" must be exactly USER.
        awaitMain { FeedRoutes.likes["post-photo"] == setOf(USER) }

        // The vote row is picked by its option id, and voting 501 must then store that same id for
        // USER.
        row(list) { it is FeedVotingOptionModel && it.votingOption.id == 5012L }.findViewById<View>(R.id.vote_button).performClick()
        awaitMain { FeedRoutes.votes[501L]?.get(USER) == 5012L }

        // The first quiz answer option in the feed is tapped; one stored answer for quiz 601 under
        // USER is enough.
        row(list) { it is FeedQuizAnswerOptionModel }.performClick()
        awaitMain { FeedRoutes.quizAnswers[601L]?.get(USER)?.size == 1 }
    }

    @Test
    fun `a like asks to log in without a token, and is taken back when the server cannot be reached`() {
        // There is no signedIn call yet, so the first like is made without a token.
        standInServer()
        val list = openFeed()
        likeOf(list, "post-photo").performClick()
        awaitMain { ShadowDialog.getLatestDialog() is ErrorAlert }
        // Besides the ErrorAlert, no request to a likes/post path may have reached the server.
        assertFalse(StubServer.router.received.any { "likes/post" in it.path.orEmpty() })

        signedIn(USER)
        // With the server stopped the second like cannot be sent; a toast must appear and the like
        // must be reverted, so isLiked reads false.
        StubServer.stop()
        val like = likeOf(list, "post-voting")
        like.performClick()
        awaitMain { ShadowToast.getLatestToast() != null }
        assertFalse(like.isLiked())
    }

    /**
     * Controllers of the detail pages the tests build; closePages runs each through pause, stop
     * and destroy.
     */
    private val pages = mutableListOf<ActivityController<FeedDetailActivity>>()

    /** Taps the video of the post [postId] in the feed: its page opens, with the player above the post's rows. */
    private fun videoPlayerOf(list: RecyclerView, postId: String): Fragment? {
        // Tapping the image of the post's photo row starts FeedDetailActivity, whose intent is
        // then built by Robolectric.
        row(list) { it.apiPost.id == postId && it is BaseFeedPhotoModel }.findViewById<View>(R.id.image_view).performClick()
        val page = Robolectric.buildActivity(FeedDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { pages += it }
        // The player is two fragment managers down: the page's fragment in main_frame, then its
        // child in videoPlayerContainer. The !! fails the test when main_frame holds no fragment.
        return page.get().supportFragmentManager.findFragmentById(R.id.main_frame)!!.childFragmentManager.findFragmentById(R.id.videoPlayerContainer)
    }

    /**
     * Matches the whole encoded path, not a prefix; requestUrl!! expects every recorded request to
     * carry a URL.
     */
    private fun requested(path: String) = StubServer.router.received.any { it.requestUrl!!.encodedPath == path }

    @Test
    fun `a video post's page plays it in the uma player, or else in the embedded player that the feed's menu item names`() {
        standInServer()
        val list = openFeed()
        assertTrue(videoPlayerOf(list, "post-uma") is UmaFragment)
        // The uma player must ask for both the options and the trackinfo of "player-clip".
        awaitMain { requested("/api/play/options/player-clip/") && requested("/api/play/trackinfo/player-clip/") }

        assertTrue(videoPlayerOf(list, "post-embedded") is TntClubRenritecFragment)
        // The embedded player is awaited with awaitMainAdvancing(20_000); its options path has no
        // trailing slash while its trackinfo path has one.
        awaitMainAdvancing(20_000) { requested("/api/play/options/video") && requested("/api/play/trackinfo/video/") }
    }

    @Test
    fun `a post's page opened by its id is turned while the post loads, and then shows the post`() {
        standInServer()
        openFeed()
        // The page gets only a "post id" extra, not a tapped row, so it has to load the post
        // itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity::class.java).putExtra("post id", "post-photo")
        val page = Robolectric.buildActivity(FeedDetailActivity::class.java, intent).setup().also { pages += it }
        // The page is recreated right after setup, while the post may still be loading, and the
        // recreated page's list must still fill.
        page.recreate()
        awaitMain { (page.get().findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    }

    @After
    fun closePages() = pages.forEach { it.pause().stop().destroy() }

    @Test
    fun `a post's text shows its button and no empty one, the feed scrolls to its oldest post, and a partner post's button opens the partner's page`() {
        standInServer()
        val list = openFeed()
        fun buttonOf(postId: String) = row(list) { it.viewModelType == FeedViewModelType.EXPANDABLE_TEXT && it.apiPost.id == postId }
            .findViewById<Button>(R.id.feed_expandable_text_button)
        // The button of "post-photo" must be hidden. For "post-partner", takeIf turns a hidden
        // button into null, so the text would read "null" and the check would fail.
        assertFalse(buttonOf("post-photo").isShown)
        assertEquals("Перейти", buttonOf("post-partner").takeIf { it.isShown }?.text.toString())
        // Scrolls until the last loaded model belongs to OLDEST, "post-39".
        list.scrollToEnd { (list.adapter as FeedAdapter).feedViewModels.last().apiPost.id == OLDEST }

        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("browser", "Browser")
        // Registers an activity with a VIEW filter for https and the default category, so the
        // partner button's intent resolves to something that can be started.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        row(list) { it.viewModelType == FeedViewModelType.PARTNER_BUTTON }.findViewById<View>(R.id.redirect_button).performClick()
        // The activity started by the redirect button must carry the partner URL as its data.
        assertEquals("https://partner.example/sale", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun `a star's page, opened from the stars, scrolls to the end of the star's feed, and another star's page shows that star's own posts`() {
        standInServer()
        val stars = openMenuScreen("StarsFragment").get()
        val persons = stars.findViewById<RecyclerView>(R.id.recycler_view)
        // The stars list holds a nested RecyclerView, and star(at) is that list's child at the
        // position, or null until it is laid out.
        fun star(at: Int) = persons.children.filterIsInstance<RecyclerView>().firstOrNull()?.getChildAt(at)
        fun page(at: Int): RecyclerView {
            awaitMain { star(at) != null }
            star(at)!!.performClick()
            // Each star page is built from the intent that the stars activity started after the
            // tap.
            return Robolectric.buildActivity(StarDetailActivity::class.java, shadowOf(stars).nextStartedActivity).setup().get().findViewById(R.id.recycler_view)
        }
        // Post ids of the page's models; models without an apiPost are skipped.
        fun RecyclerView.posts() = (adapter as StarsDetailAdapter).feedViewModels.mapNotNull { it.apiPost?.id }
        val first = page(0)
        // The first star's page must page through to OLDEST.
        first.scrollToEnd { first.posts().lastOrNull() == OLDEST }
        val second = page(1)
        awaitMain { second.posts().isNotEmpty() }
        // The second star's page must hold only "post-gallery", so no posts from the first star's
        // page may carry over.
        assertEquals(setOf("post-gallery"), second.posts().toSet())
    }

    /**
     * Runs after every test, so the test that stops StubServer leaves it running for the next one.
     */
    @After
    fun restartServer() {
        StubServer.start()
    }

    private companion object {
        const val USER = "feed-user"
        /**
         * The id of the last post the feed can load; scrolling stops once it is the last model.
         */
        const val OLDEST = "post-39"
    }
}
