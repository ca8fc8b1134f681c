/*
 * Callbacks the presenter uses to render topic rows and to close with a chosen id.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog

import com.renleria.tntclub.domain.entity.PostType

interface FeedBackDialogView {
    fun showTopics(topics: List<PostType>)

    fun closeDialog(topicId: String)
}
