package com.renleria.tntclub.screens.comments

import com.renleria.tntclub.screens.comments.repository.CommentsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.P5Scope
import testing.awaitDone
import testing.awaitFirst

/** Job 25, a post's comments: add, answer, edit, delete and report, each kept for the next read. */
@RunWith(RobolectricTestRunner::class)
class CommentsJobTest {

    @Test
    fun `comments added, edited, deleted and reported show so in the next read`() {
        val comments = P5Scope.install().getInstance(CommentsRepository::class.java)
        val mine = awaitFirst(comments.addComment("u-1", "post-photo", null, "Hello"))
        val reply = awaitFirst(comments.addComment("u-2", "post-photo", mine.commentId, "Reply"))
        assertEquals(14, reply.count)
        awaitFirst(comments.editComment("post-photo", mine.commentId, null, "Hello, edited"))
        awaitFirst(comments.deleteComment("post-photo", reply.commentId))
        awaitDone(comments.reportComment("c12"))

        val page = awaitFirst(comments.getCommentsSync("post-photo", null)).comments
        val edited = page.first { it.commentId == mine.commentId }
        assertEquals("Hello, edited", edited.text)
        assertTrue(edited.isMine)
        assertFalse(page.any { it.commentId == reply.commentId })
        assertTrue(page.first { it.commentId == "c12" }.isReportedByMe)
    }
}
