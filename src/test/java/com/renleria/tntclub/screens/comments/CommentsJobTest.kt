/*
 * Opens a post's detail from the feed as a signed-in user and works its comments: it adds one,
 * edits it, deletes it and reports another user's comment c12. Each step acts through the detail
 * screen's input, its send button or a comment's action dialog. The test then polls FeedRoutes for
 * the comments the server holds and the adapter for the comment's position. commentAction joins
 * the two by finding a comment's row by id, tapping it and picking one action from the dialog.
 */
package com.renleria.tntclub.screens.comments

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.feed.adapter.FeedAdapter
import com.renleria.tntclub.screens.feed.detail.FeedDetailActivity
import com.renleria.tntclub.screens.feed.detail.adapter.FeedDetailAdapter
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.parts.FeedRoutes
import testing.awaitMain
import testing.openMenuScreen
import testing.rowAt
import testing.signedIn

/** A post's detail with its comments, opened from the feed: add, edit, delete and report a comment. */
@RunWith(RobolectricTestRunner::class)
class CommentsJobTest {

    @Test
    fun `a comment is added, edited and deleted, and another's reported, in the post's detail`() {
        signedIn(USER)
        val main = openMenuScreen("FeedFragment").get()
        val feed = main.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (feed.adapter?.itemCount ?: 0) > 0 }
        // The feed's view models are searched for the like-and-comment footer of post-photo, and
        // that row's comment area is tapped.
        feed.rowAt((feed.adapter as FeedAdapter).feedViewModels.indexOfFirst {
            it.viewModelType == FeedViewModelType.LIKE_COMMENT_FOOTER && it.apiPost.id == "post-photo"
        }).findViewById<View>(R.id.commentLayout).performClick()
        val detail = Robolectric.buildActivity(FeedDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the detail adapter is set and already holds c12, the comment reported at the
        // end.
        awaitMain { list.adapter is FeedDetailAdapter && (list.adapter as FeedDetailAdapter).findPositionForId("c12") >= 0 }
        val input = detail.findViewById<EditText>(R.id.comment_edit_text)
        val send = detail.findViewById<View>(R.id.send_comment_image_view)
        // This user's comments that the server holds for post-photo, read afresh on each call;
        // none gives an empty list.
        val posted = { FeedRoutes.comments["post-photo"].orEmpty().filter { it.optString("author") == USER } }

        input.setText("Hello")
        send.performClick()
        // The new comment must be stored by the server and shown by the adapter; its server id is
        // then kept for the later actions.
        awaitMain { posted().size == 1 && (list.adapter as FeedDetailAdapter).findPositionForId(posted()[0].getString("commentId")) >= 0 }
        val mine = posted()[0].getString("commentId")

        commentAction(list, mine, R.id.edit_comment_layout)
        // Choosing edit puts the comment's text back into the input; the next send must change the
        // stored text.
        awaitMain { input.text.toString() == "Hello" }
        input.setText("Hello, edited")
        send.performClick()
        awaitMain { posted().firstOrNull()?.getString("text") == "Hello, edited" }

        commentAction(list, mine, R.id.delete_comment_layout)
        // Deletion must remove the comment from the server and from the adapter, where a position
        // below zero means absent.
        awaitMain { posted().isEmpty() && (list.adapter as FeedDetailAdapter).findPositionForId(mine) < 0 }

        commentAction(list, "c12", R.id.report_comment_layout)
        awaitMain { FeedRoutes.reports.isNotEmpty() }
        // The single report is recorded as the user and comment id joined by a slash.
        assertEquals(listOf("$USER/c12"), FeedRoutes.reports)
    }

    /** Taps the comment, which opens its actions, and picks the action [id]. */
    private fun commentAction(list: RecyclerView, commentId: String, id: Int) {
        // Tapping the row's main layout opens the action dialog, which is then the latest dialog.
        list.rowAt((list.adapter as FeedDetailAdapter).findPositionForId(commentId)).findViewById<View>(R.id.main_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    private companion object {
        const val USER = "comments-user"
    }
}
