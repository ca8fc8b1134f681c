/*
 * Passes PassMediaWebClientView calls from the presenter to every attached view, wrapping each
 * call in a command object first. All seven methods follow the same order: beforeApply on
 * viewCommands, an early return when no view is attached, the call on each attached view, then
 * afterApply. Every command uses SkipStrategy, which keeps nothing in the queue. Unlike the
 * subscribing screen's view state, nothing is replayed when a view attaches later.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import android.content.Context
import android.webkit.ValueCallback

import com.renleria.tntclub.screens.passmedialogin.views.model.UserData

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `PassMediaWebClientView$$State` : MvpViewState<PassMediaWebClientView>(), PassMediaWebClientView {
override fun showSubscribingScreen(userData: UserData) {
    val command = ShowSubscribingScreenCommand(userData)
    viewCommands.beforeApply(command)
    // With no view attached the call ends here, and because SkipStrategy queued nothing,
    // showSubscribingScreen is lost, not delayed until a view attaches.
    if (hasNotView()) return
    for (view in views) {
        view.showSubscribingScreen(userData)
    }
    viewCommands.afterApply(command)
}

override fun clearCookies(context: Context, callback: ValueCallback<Boolean>) {
    // The command holds the Context and the callback, but SkipStrategy does not keep it, so
    // neither is held after this method returns.
    val command = ClearCookiesCommand(context, callback)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.clearCookies(context, callback)
    }
    viewCommands.afterApply(command)
}

override fun goBack() {
    val command = GoBackCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.goBack()
    }
    viewCommands.afterApply(command)
}

override fun exitWebView() {
    val command = ExitWebViewCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.exitWebView()
    }
    viewCommands.afterApply(command)
}

override fun loadUrl(url: String) {
    val command = LoadUrlCommand(url)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.loadUrl(url)
    }
    viewCommands.afterApply(command)
}

override fun showErrorToast(message: String) {
    val command = ShowErrorToastCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.showErrorToast(message)
    }
    viewCommands.afterApply(command)
}

override fun onLoginCheck(isSuccess: Boolean) {
    val command = OnLoginCheckCommand(isSuccess)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
        view.onLoginCheck(isSuccess)
    }
    viewCommands.afterApply(command)
}

/**
 * A strategy would use these apply methods to replay commands, but SkipStrategy never keeps one,
 * so here they only repeat the direct calls.
 */
inner class ShowSubscribingScreenCommand(val userData: UserData): ViewCommand<PassMediaWebClientView>("showSubscribingScreen", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.showSubscribingScreen(userData)
    }
}

inner class ClearCookiesCommand(val context: Context, val callback: ValueCallback<Boolean>): ViewCommand<PassMediaWebClientView>("clearCookies", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.clearCookies(context, callback)
    }
}

inner class GoBackCommand: ViewCommand<PassMediaWebClientView>("goBack", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.goBack()
    }
}

inner class ExitWebViewCommand: ViewCommand<PassMediaWebClientView>("exitWebView", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.exitWebView()
    }
}

/**
 * The url is passed on as given, with no checks or changes on the way to the view.
 */
inner class LoadUrlCommand(val url: String): ViewCommand<PassMediaWebClientView>("loadUrl", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.loadUrl(url)
    }
}

inner class ShowErrorToastCommand(val message: String): ViewCommand<PassMediaWebClientView>("showErrorToast", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.showErrorToast(message)
    }
}

inner class OnLoginCheckCommand(val isSuccess: Boolean): ViewCommand<PassMediaWebClientView>("onLoginCheck", SkipStrategy::class.java) {
    override fun apply(view: PassMediaWebClientView) {
        view.onLoginCheck(isSuccess)
    }
}
}
