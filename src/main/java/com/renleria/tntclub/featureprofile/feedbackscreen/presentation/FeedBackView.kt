/*
 * Declares the commands the feedback screen can receive: attached files, topic choice, field
 * errors, submit button state and the result dialog. Methods marked SkipStrategy reach only views
 * attached at call time; the state class queues the rest for replay.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.featuredialog.FeedBackResponseDialogModel
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FeedBackView : FragmentViewKt {
    @StateStrategyType(SkipStrategy::class)
    fun openGallery()

    fun showFiles(files: List<PostType>)

    fun closeDialog()

    fun showRequestError()

    @StateStrategyType(SkipStrategy::class)
    fun showTopicsDialog(topics: List<Topic>)

    fun setTopic(topic: String)

    fun showSuccessDiaolog(model: FeedBackResponseDialogModel)

    fun enableBtn()

    fun disableBtn()

    fun showMessageError()

    fun showEmailError()

    fun showTopicError()

    fun changeFiles(files: List<PostType>)
}
