package com.renleria.tntclub.screens.feed

import android.view.ContextThemeWrapper
import com.google.gson.Gson
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.views.LikeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testing.P5Scope
import testing.awaitMain

/** The rules a like rests on: no like without a log-in, and a like the server refuses is taken back. */
@RunWith(RobolectricTestRunner::class)
class FeedRulesTest {

    private fun layout() = LikeLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar))

    @Test
    fun `without a token a like asks to log in and sends nothing`() {
        val handler = P5Scope.install(token = null).getInstance(FeedLikeHandler::class.java)
        val post = Gson().fromJson("""{"id":"post-photo"}""", MainFeedPost::class.java)
        var done = false
        handler.handleClick(layout(), post).subscribe({}, {}, { done = true })
        awaitMain { done }
        assertTrue("DialogUtils.showNoAuthDialog" in P5Scope.calls)
        assertFalse(StubServer.router.received.any { "likes" in it.path.orEmpty() })
        assertEquals(0, post.likeCount)
    }

    @Test
    fun `a like the server refuses is taken back`() {
        val handler = P5Scope.install().getInstance(FeedLikeHandler::class.java)
        val post = Gson().fromJson("""{"likeCount":4}""", MainFeedPost::class.java)
        val layout = layout()
        var failed = false
        handler.handleClick(layout, post).subscribe({}, { failed = true })
        awaitMain { failed }
        assertEquals(4, post.likeCount)
        assertFalse(post.isLiked)
        assertFalse(layout.isLiked())
    }
}
