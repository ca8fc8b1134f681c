package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.adapter.delegates.FeedBackDialogTopicModel

class FeedBackDialogPresenter(val viewState: FeedBackDialogView) {
    private val topics = mutableListOf<PostType>()
    private var chosenId: String = ""


    /**
     * Records the id and rebuilds every row so that only rows whose id matches are chosen. For ids
     * a, b, c and a click on b, the rows become Simple, Chosen, Simple.
     */
    fun onTopicClicked(id: String) {
        chosenId = id
        val newList = mutableListOf<PostType>()
        topics.forEach { item ->
            val model = item as FeedBackDialogTopicModel
            if (model.topicId == id) {
                newList.add(
                    FeedBackDialogTopicModel(
                        model.topicId,
                        FeedBackTopicViewState.ChosenState(model.topicState.text)
                    )
                )
            } else {
                newList.add(
                    FeedBackDialogTopicModel(
                        model.topicId,
                        FeedBackTopicViewState.SimpleState(model.topicState.text)
                    )
                )
            }
        }
        // The same list instance is refilled and passed to the view, not newList itself.
        topics.clear()
        topics.addAll(newList)
        viewState.showTopics(topics)
    }

    fun setTopics(receivedTopics: List<Topic>) {
        // Each incoming topic becomes an unselected row that keeps the topic's id and text.
        receivedTopics.forEach { topic ->
            topics.add(
                FeedBackDialogTopicModel(
                    topic.id,
                    FeedBackTopicViewState.SimpleState(topic.topic)
                )
            )
        }
        viewState.showTopics(topics)
    }

    fun onChoseClicked() {
        // Passes whatever id was last clicked; no check is made that a topic was picked.
        viewState.closeDialog(chosenId)
    }
}
