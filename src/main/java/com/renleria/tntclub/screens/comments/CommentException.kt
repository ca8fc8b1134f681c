/*
 * Two sealed runtime exception types mark comment failures, either disabled or banned.
 */
package com.renleria.tntclub.screens.comments

sealed class CommentException : RuntimeException() {
    class DisabledCommentsException : CommentException() {
        /**
         * Always null, because no constructor sets it.
         */
        val text: String? = null
    }
    class BanCommentsException(val text: String = "", val description: String = "") : CommentException()
}
