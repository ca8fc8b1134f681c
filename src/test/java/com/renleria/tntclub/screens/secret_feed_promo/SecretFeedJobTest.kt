/*
 * Opens the secret feed screen from the menu against the stub server and reads the FeedAdapter's
 * view models directly. One test checks which posts are listed and in what order. The other checks
 * that a presenter refresh leaves the same rows, with nothing added twice.
 */
package com.renleria.tntclub.screens.secret_feed_promo

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.feed.adapter.FeedAdapter
import com.renleria.tntclub.screens.secret_feed_promo.presentation.FeedSecretFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.standInServer

/** The secret feed (the config's FeedSecretFragment item): its own posts, newest first. */
@RunWith(RobolectricTestRunner::class)
class SecretFeedJobTest {

    @Test
    fun `the secret feed shows its own posts`() {
        standInServer()
        val list = openMenuScreen("FeedSecretFragment").get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // A post can have several view models and some view models have none, so ids are collected
        // with mapNotNull and distinct before the comparison.
        val posts = (list.adapter as FeedAdapter).feedViewModels.mapNotNull { it.apiPost?.id }.distinct()
        assertEquals(listOf("secret-0", "secret-1", "secret-2"), posts)
    }

    @Test
    fun `a refresh of the secret feed shows each post once`() {
        standInServer()
        val main = openMenuScreen("FeedSecretFragment")
        val list = main.get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // Row ids are read before the refresh. updateData reloads, and idling the main looper
        // applies its results, after which the ids must match.
        val rows = (list.adapter as FeedAdapter).feedViewModels.map { it.id }
        (main.screen as FeedSecretFragment).presenter.updateData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rows, (list.adapter as FeedAdapter).feedViewModels.map { it.id })
    }
}
