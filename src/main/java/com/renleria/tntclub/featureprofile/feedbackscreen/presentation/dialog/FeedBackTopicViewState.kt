package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog

/**
 * Two looks of a topic row. Both carry the label text, and ChosenState marks the selected topic.
 */
sealed class FeedBackTopicViewState {
    abstract val text: String
    class SimpleState(override val text: String) : FeedBackTopicViewState()
    class ChosenState(override val text: String) : FeedBackTopicViewState()
}
