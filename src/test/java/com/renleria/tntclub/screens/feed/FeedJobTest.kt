package com.renleria.tntclub.screens.feed

import android.view.ContextThemeWrapper
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.feed.views.LikeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.P5Scope
import testing.awaitFirst

/** Job 24, the news feed: posts with their likes and votings; a like and an in-feed vote are counted in the next read. */
@RunWith(RobolectricTestRunner::class)
class FeedJobTest {

    @Test
    fun `a like and a vote in the feed are counted in the next read`() {
        val scope = P5Scope.install()
        val feed = scope.getInstance(FeedRepository::class.java)
        val photo = awaitFirst(feed.getMainFeed(null, 40, "api/mobile/feed/main")).posts.first { it.id == "post-photo" }
        assertEquals(0, photo.likeCount)
        assertFalse(photo.isLiked)

        val layout = LikeLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar))
        awaitFirst(scope.getInstance(FeedLikeHandler::class.java).handleClick(layout, photo))
        assertTrue(layout.isLiked())
        awaitFirst(feed.doVoting(501, 5012))

        val again = awaitFirst(feed.getMainFeed(null, 40, "api/mobile/feed/main")).posts
        again.first { it.id == "post-photo" }.let { assertEquals(1, it.likeCount); assertTrue(it.isLiked) }
        assertEquals(100f, awaitFirst(feed.getVoting(501)).percents.first { it.id == 5012L }.percent)
    }
}
