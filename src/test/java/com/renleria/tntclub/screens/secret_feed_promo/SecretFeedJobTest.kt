package com.renleria.tntclub.screens.secret_feed_promo

import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.feed.adapter.FeedAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.openMenuScreen
import testing.standInServer

/** Job 27, the secret feed (the config's FeedSecretFragment item): its own posts, newest first. */
@RunWith(RobolectricTestRunner::class)
class SecretFeedJobTest {

    @Test
    fun `the secret feed shows its own posts`() {
        standInServer()
        val list = openMenuScreen("FeedSecretFragment").get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        val posts = (list.adapter as FeedAdapter).feedViewModels.mapNotNull { it.apiPost?.id }.distinct()
        assertEquals(listOf("secret-0", "secret-1", "secret-2"), posts)
    }
}
