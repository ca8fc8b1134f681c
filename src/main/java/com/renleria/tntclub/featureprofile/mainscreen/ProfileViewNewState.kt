/*
 * Implements ProfileViewNew as a Moxy view state that stands between the presenter and any
 * attached views. Each method wraps its arguments in a ViewCommand tagged with the method name and
 * a strategy, and hands it to viewCommands.beforeApply so the queue is updated. It then calls
 * every attached view directly and finishes with afterApply. When no view is attached, the method
 * returns right after beforeApply, so only the queue decides what a later view receives. The
 * strategy class passed to each command's constructor sets how that command is queued.
 */
package com.renleria.tntclub.featureprofile.mainscreen

import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.entity.PostType
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ProfileViewNew$$State` :
    MvpViewState<ProfileViewNew>(), ProfileViewNew {
    override fun showProfile(list: List<PostType>) {
        val showProfileCommand = ShowProfileCommand(list)
        viewCommands.beforeApply(showProfileCommand)
        // Returning here also skips afterApply; for OneExecutionStateStrategy, that is what keeps
        // the command queued until a view attaches.
        if (hasNotView()) return
        views.forEach {
            it.showProfile(list)
        }
        viewCommands.afterApply(showProfileCommand)
    }

    /**
     * Under SkipStrategy, beforeApply stores nothing, so feedback requested while no view is
     * attached is lost, and a recreated view never reopens it.
     */
    inner class ShowFeedBackCommand : ViewCommand<ProfileViewNew>("showFeedBack", SkipStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.showFeedBack()
        }
    }

    override fun showFeedBack() {
        val showFeedBackCommand = ShowFeedBackCommand()
        viewCommands.beforeApply(showFeedBackCommand)
        if (hasNotView()) return
        views.forEach {
            it.showFeedBack()
        }
        viewCommands.afterApply(showFeedBackCommand)
    }

    /**
     * AddToEndSingleStrategy removes any earlier command tagged "showProfile" and appends this
     * one. For example, showProfile(a) then showProfile(b) while detached leaves only b, which is
     * delivered once on attach.
     */
    inner class ShowProfileCommand(val items: List<PostType>) : ViewCommand<ProfileViewNew>(
        "showProfile",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileViewNew) {
            view.showProfile(items)
        }

    }

    /**
     * The lambda stays queued until another setReloadAction replaces it, so anything it captures
     * lives as long as this state; each newly attached view gets the latest action.
     */
    inner class SetReloadActionCommand(val action: () -> Unit) :
        ViewCommand<ProfileViewNew>("setReloadAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.setReloadAction(action)
        }
    }

    override fun setReloadAction(action: () -> Unit) {
        val setReloadActionCommand = SetReloadActionCommand(action)
        viewCommands.beforeApply(setReloadActionCommand)
        if (hasNotView()) return
        views.forEach {
            it.setReloadAction(action)
        }
        viewCommands.afterApply(setReloadActionCommand)
    }

    /**
     * Loading and hide-loading use different tags, so both can sit in the queue. Calling
     * showLoading, hideLoading, showLoading leaves [hideLoading, showLoading], so a newly attached
     * view ends up in the loading state.
     */
    inner class ShowLoadingCommand : ViewCommand<ProfileViewNew>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        viewCommands.beforeApply(showLoadingCommand)
        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(showLoadingCommand)
    }

    inner class HideLoadingCommand : ViewCommand<ProfileViewNew>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        viewCommands.beforeApply(hideLoadingCommand)
        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(hideLoadingCommand)
    }

    inner class HideErrorViewCommand : ViewCommand<ProfileViewNew>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.hideErrorView()
        }
    }

    override fun hideErrorView() {
        val hideErrorViewCommand = HideErrorViewCommand()
        viewCommands.beforeApply(hideErrorViewCommand)
        if (hasNotView()) return

        views.forEach {
            it.hideErrorView()
        }
        viewCommands.afterApply(hideErrorViewCommand)
    }

    /**
     * The ErrorViewState stays queued and is replayed to each recreated view until a later
     * showError replaces it; a hideErrorView under its own tag is kept alongside it and replayed
     * in queue order.
     */
    inner class ShowErrorCommand(val state: ErrorViewState) :
        ViewCommand<ProfileViewNew>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.showError(state)
        }
    }

    override fun showError(state: ErrorViewState) {
        val showErrorCommand = ShowErrorCommand(state)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) return

        views.forEach {
            it.showError(state)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * The command stays queued, so a recreated view is asked to show the dialog again with the
     * same three strings.
     */
    inner class ShowSimpleDialogCommand(val info: String, val btnText: String, val action: String) :
        ViewCommand<ProfileViewNew>("showSimpleDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.showSimpleDialog(info, btnText, action)
        }
    }

    override fun showSimpleDialog(info: String, btnText: String, action: String) {
        val showSimpleDialogCommand = ShowSimpleDialogCommand(info, btnText, action)
        viewCommands.beforeApply(showSimpleDialogCommand)
        if (hasNotView()) return

        views.forEach {
            it.showSimpleDialog(info, btnText, action)
        }
        viewCommands.afterApply(showSimpleDialogCommand)
    }

    /**
     * Kept until a view is attached, then run once and removed, so a recreated view does not open
     * the logout activity again.
     */
    inner class OpenLogOutActivityCommand :
        ViewCommand<ProfileViewNew>("openLogOutActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.openLogOutActivity()
        }

    }

    override fun openLogOutActivity() {
        val openLogOut = OpenLogOutActivityCommand()
        viewCommands.beforeApply(openLogOut)
        if (hasNotView()) return

        views.forEach {
            it.openLogOutActivity()
        }
        viewCommands.afterApply(openLogOut)
    }

    /**
     * Gallery and camera requests use SkipStrategy, so a request made with no view attached does
     * nothing and is never replayed.
     */
    inner class OpenGalleryCommand : ViewCommand<ProfileViewNew>("openGallery", SkipStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.openGallery()
        }
    }

    override fun openGallery() {
        val openGallery = OpenGalleryCommand()
        viewCommands.beforeApply(openGallery)
        if (hasNotView()) return

        views.forEach {
            it.openGallery()
        }
        viewCommands.afterApply(openGallery)
    }

    inner class OpenCameraCommand : ViewCommand<ProfileViewNew>("openCamera", SkipStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.openCamera()
        }
    }

    override fun openCamera() {
        val openCameraCommand = OpenCameraCommand()
        viewCommands.beforeApply(openCameraCommand)
        if (hasNotView()) return

        views.forEach {
            it.openCamera()
        }
        viewCommands.afterApply(openCameraCommand)
    }

    /**
     * Queued under AddToEndSingleStrategy, so a recreated view shows this message again until a
     * newer message replaces it.
     */
    inner class ShowPassMediaIdSavedToClipBoardCommand(val message: String) :
        ViewCommand<ProfileViewNew>("showPassMediaIdSavedToClipBoard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.showPassMediaIdSavedToClipBoard(message)
        }
    }

    override fun showPassMediaIdSavedToClipBoard(message: String) {
        val showPassMediaIdSavedToClipBoardCommand = ShowPassMediaIdSavedToClipBoardCommand(message)
        viewCommands.beforeApply(showPassMediaIdSavedToClipBoardCommand)
        if (hasNotView()) return

        views.forEach {
            it.showPassMediaIdSavedToClipBoard(message)
        }
        viewCommands.afterApply(showPassMediaIdSavedToClipBoardCommand)
    }

    /**
     * Show and dismiss have separate tags. After showSheetDialog(true) and then
     * dismissSheetDialog(), both stay queued, so a new view opens the sheet and then closes it. A
     * later showSheetDialog(false) moves to the end, after the dismiss, and leaves the sheet
     * shown.
     */
    inner class ShowSheetDialogCommand(val isNeedBasket: Boolean) :
        ViewCommand<ProfileViewNew>("showSheetDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.showSheetDialog(isNeedBasket)
        }
    }

    override fun showSheetDialog(isNeedBasket: Boolean) {
        val showSimpleDialogCommand = ShowSheetDialogCommand(isNeedBasket)
        viewCommands.beforeApply(showSimpleDialogCommand)
        if (hasNotView()) return

        views.forEach {
            it.showSheetDialog(isNeedBasket)
        }
        viewCommands.afterApply(showSimpleDialogCommand)
    }

    inner class DismissSheetDialogCommand : ViewCommand<ProfileViewNew>("dismissSheetDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileViewNew) {
            view.dismissSheetDialog()
        }
    }

    override fun dismissSheetDialog() {
        val showSimpleDialogCommand = DismissSheetDialogCommand()
        viewCommands.beforeApply(showSimpleDialogCommand)
        if (hasNotView()) return

        views.forEach {
            it.dismissSheetDialog()
        }
        viewCommands.afterApply(showSimpleDialogCommand)
    }




}
