package com.renleria.tntclub.screens.secret_feed_promo

import com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.P5Scope
import testing.awaitFirst

/** Job 27, the secret feed: its own posts, newest first. */
@RunWith(RobolectricTestRunner::class)
class SecretFeedJobTest {

    @Test
    fun `the secret feed reads its own posts`() {
        val secret = P5Scope.install().getInstance(FeedSecretRepository::class.java)
        val posts = awaitFirst(secret.getMainFeed(null, 20)).posts
        assertEquals(listOf("secret-0", "secret-1", "secret-2"), posts.map { it.id })
    }
}
