/*
 * Sits between PassMediaSubscribingPresenter and any attached PassMediaSubscribingView, turning
 * each call into a command object and replaying stored commands to views that attach later. Each
 * method first passes its command to viewCommands.beforeApply and returns if no view is attached.
 * Otherwise it calls the same method on each attached view, then calls afterApply. All six
 * commands use AddToEndSingleStrategy, so the queue keeps only the latest command of each kind.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PassMediaSubscribingView$$State` : MvpViewState<PassMediaSubscribingView>(), PassMediaSubscribingView {
override fun setBtnState(isActive: Boolean) {
    val command = SetBtnStateCommand(isActive)
    viewCommands.beforeApply(command)
    // Returning here leaves the command queued by beforeApply, so a view that attaches later still
    // gets it through the command's apply.
    if (hasNotView()) return
    for (view in views) {
        view.setBtnState(isActive)
    }
    viewCommands.afterApply(command)
}

override fun finishSubscribing() {
    val command = FinishSubscribingCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.finishSubscribing()
    }
    viewCommands.afterApply(command)
}

override fun finishWithError() {
    val command = FinishWithErrorCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.finishWithError()
    }
    viewCommands.afterApply(command)
}

override fun setSlogan(message: String) {
    val command = SetSloganCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.setSlogan(message)
    }
    viewCommands.afterApply(command)
}

override fun setAgreement(message: String) {
    val command = SetAgreementCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.setAgreement(message)
    }
    viewCommands.afterApply(command)
}

override fun setNewsAgreement(subscribingNewsAgreement: String) {
    val command = SetNewsAgreementCommand(subscribingNewsAgreement)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.setNewsAgreement(subscribingNewsAgreement)
    }
    viewCommands.afterApply(command)
}

/**
 * Under AddToEndSingleStrategy a new SetBtnStateCommand replaces the older one, so after the
 * checkbox goes on, off, on, a reattached view gets only setBtnState(true).
 */
inner class SetBtnStateCommand(val isActive: Boolean): ViewCommand<PassMediaSubscribingView>("setBtnState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: PassMediaSubscribingView) {
        view.setBtnState(isActive)
    }
}

/**
 * Stays queued after it is applied, so a view that attaches again later also gets
 * finishSubscribing and shows the toast again.
 */
inner class FinishSubscribingCommand: ViewCommand<PassMediaSubscribingView>("finishSubscribing", AddToEndSingleStrategy::class.java) {
    override fun apply(view: PassMediaSubscribingView) {
        view.finishSubscribing()
    }
}

inner class FinishWithErrorCommand: ViewCommand<PassMediaSubscribingView>("finishWithError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: PassMediaSubscribingView) {
        view.finishWithError()
    }
}

/**
 * The command keeps the message text, so a replay shows the last slogan sent.
 */
inner class SetSloganCommand(val message: String): ViewCommand<PassMediaSubscribingView>("setSlogan", AddToEndSingleStrategy::class.java) {
    override fun apply(view: PassMediaSubscribingView) {
        view.setSlogan(message)
    }
}

inner class SetAgreementCommand(val message: String): ViewCommand<PassMediaSubscribingView>("setAgreement", AddToEndSingleStrategy::class.java) {
    override fun apply(view: PassMediaSubscribingView) {
        view.setAgreement(message)
    }
}

inner class SetNewsAgreementCommand(val subscribingNewsAgreement: String): ViewCommand<PassMediaSubscribingView>("setNewsAgreement", AddToEndSingleStrategy::class.java) {
    override fun apply(view: PassMediaSubscribingView) {
        view.setNewsAgreement(subscribingNewsAgreement)
    }
}
}
