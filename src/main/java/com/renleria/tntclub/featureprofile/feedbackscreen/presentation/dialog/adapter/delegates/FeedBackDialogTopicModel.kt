/*
 * Holds one feedback topic row, its id and view state; postType 2 is the key FeedBackAdapter uses
 * to pick TopicDelegate.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.adapter.delegates

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.FeedBackTopicViewState

data class FeedBackDialogTopicModel(
    val topicId: String,
    val topicState: FeedBackTopicViewState
) : PostType {
    override val postType: Int
        get() = 2
}
