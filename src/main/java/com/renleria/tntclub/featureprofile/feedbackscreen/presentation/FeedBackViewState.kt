/*
 * Records the feedback screen's view commands so that a view attaching later, such as a recreated
 * one, gets the current state. Each override wraps its arguments in a command and passes it to
 * viewCommands.beforeApply, which lets the command's strategy update the queue. It returns early
 * when no view is attached; otherwise it calls the same method on every attached view and then
 * calls afterApply. AddToEndSingleStrategy commands replace any queued command of the same class
 * and are replayed through apply(). SkipStrategy commands are never queued, so they are lost when
 * no view is attached.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.featuredialog.FeedBackResponseDialogModel
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements FeedBackView itself, so callers use it like a view while it fans out and records each
 * call. hideErrorView, showLoading, hideLoading and showError are inherited base view methods, not
 * ones declared in FeedBackView.
 */
class `FeedBackView$$State` : MvpViewState<FeedBackView>(), FeedBackView {
    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        // The queue is updated before the attachment check, so a call made with no view attached
        // is still recorded and delivered once a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here: nothing is delivered, afterApply is skipped,
        // and only the queued command remains.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorView()
        }

        // afterApply lets the strategy adjust the queue after delivery; every override in this
        // class keeps this order: beforeApply, attachment check, loop over views, afterApply.
        viewCommands.afterApply(command)
    }

    /**
     * hideErrorView and showError use separate command classes, so both stay queued and replay in
     * call order; whichever was called last decides whether the error view ends up shown.
     */
    inner class HideErrorViewCommand :
        ViewCommand<FeedBackView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.hideErrorView()
        }
    }

    override fun changeFiles(files: List<PostType>) {
        // changeFiles and showFiles use different command classes, so a queued ChangeFilesCommand
        // does not replace a queued ShowFilesCommand; both are replayed in the order they were
        // last issued.
        val command = ChangeFilesCommand(files)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeFiles(files)
        }

        viewCommands.afterApply(command)
    }

    inner class ChangeFilesCommand(val files: List<PostType>) :
        ViewCommand<FeedBackView>("changeFiles", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.changeFiles(files)
        }
    }

    override fun openGallery() {
        val command = OpenGalleryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openGallery()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, beforeApply does not queue this command, so the gallery opens only on
     * views attached at the moment of the call and is not opened again when a view re-attaches.
     */
    inner class OpenGalleryCommand :
        ViewCommand<FeedBackView>("openGallery", SkipStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.openGallery()
        }
    }

    override fun showFiles(files: List<PostType>) {

        // Example: showFiles(listOf(a)) and then showFiles(listOf(a, b)) while detached leave a
        // single ShowFilesCommand holding [a, b], so an attaching view receives only the latest
        // list.
        val command = ShowFilesCommand(files)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFiles(files)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFilesCommand(val mapFiles: List<PostType>) :
        ViewCommand<FeedBackView>("showFiles", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showFiles(mapFiles)
        }
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
        ViewCommand<FeedBackView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.closeDialog()
        }
    }

    /**
     * The request error stays queued after delivery, so it is replayed to every view that attaches
     * later.
     */
    override fun showRequestError() {
        val command = ShowRequestErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRequestError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRequestErrorCommand :
        ViewCommand<FeedBackView>("showRequestError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showRequestError()
        }
    }

    override fun showTopicsDialog(topics: List<Topic>) {
        val command = ShowTopicsDialogCommand(topics)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTopicsDialog(topics)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like openGallery, the topics dialog is dropped when no view is attached and is not shown
     * again to a view that attaches later.
     */
    inner class ShowTopicsDialogCommand(val topics: List<Topic>) :
        ViewCommand<FeedBackView>("showTopicsDialog", SkipStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showTopicsDialog(topics)
        }
    }

    /**
     * Repeated setTopic calls keep only the newest SetTopicCommand, so after re-attaching the view
     * shows the last topic string set.
     */
    override fun setTopic(topic: String) {

        val command = SetTopicCommand(topic)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTopic(topic)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTopicCommand(val topic: String) :
        ViewCommand<FeedBackView>("setTopic", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.setTopic(topic)
        }
    }

    /**
     * The success dialog command stays queued after delivery, so a view that attaches later
     * receives showSuccessDiaolog again with the same model.
     */
    override fun showSuccessDiaolog(model: FeedBackResponseDialogModel) {
        val command = ShowSuccessDiaologCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessDiaolog(model)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessDiaologCommand(val model: FeedBackResponseDialogModel) :
        ViewCommand<FeedBackView>("showSuccessDiaolog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showSuccessDiaolog(model)
        }
    }

    /**
     * Example: enableBtn, disableBtn, enableBtn leave the queue as DisableBtnCommand then
     * EnableBtnCommand, because the second enable removes the first; replay ends with the button
     * enabled.
     */
    override fun enableBtn() {
        val command = EnableBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableBtn()
        }

        viewCommands.afterApply(command)
    }

    inner class EnableBtnCommand :
        ViewCommand<FeedBackView>("enableBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.enableBtn()
        }
    }

    override fun disableBtn() {
        val command = DisableBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableBtn()
        }

        viewCommands.afterApply(command)
    }

    inner class DisableBtnCommand :
        ViewCommand<FeedBackView>("disableBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.disableBtn()
        }
    }

    /**
     * The message, email and topic errors use separate command classes, so an attaching view gets
     * every error raised so far, not only the most recent one.
     */
    override fun showMessageError() {
        val command = ShowMessageErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageErrorCommand :
        ViewCommand<FeedBackView>("showMessageError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showMessageError()
        }
    }

    override fun showEmailError() {
        val command = ShowEmailErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmailError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowEmailErrorCommand :
        ViewCommand<FeedBackView>("showEmailError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showEmailError()
        }
    }

    override fun showTopicError() {
        val command = ShowTopicErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTopicError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTopicErrorCommand :
        ViewCommand<FeedBackView>("showTopicError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showTopicError()
        }
    }

    /**
     * Loading works like the button state. For show, hide, show, the queue keeps hide then show,
     * so replay ends with loading visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() :
        ViewCommand<FeedBackView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<FeedBackView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.hideLoading()
        }
    }

    override fun showError(errorViewState: ErrorViewState) {
        // Only the newest ErrorViewState is kept; adding this command drops any earlier
        // ShowErrorCommand from the queue.
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(errorViewState)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val errorViewState: ErrorViewState) :
        ViewCommand<FeedBackView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedBackView) {
            view.showError(errorViewState)
        }
    }
}
