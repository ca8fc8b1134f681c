/*
 * Moxy view state that stands in for GidLogOutView. Each call is wrapped in a command and recorded
 * with viewCommands.beforeApply, then forwarded to every attached view, then passed to afterApply.
 * A command's apply replays the same call on a view that attaches later. All three commands use
 * AddToEndSingleStrategy, so the queue holds only the newest command of each kind.
 */
package com.renleria.tntclub.featureprofile.logout

import android.content.Context
import android.webkit.ValueCallback
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `GidLogOutView$$State` : MvpViewState<GidLogOutView>(), GidLogOutView {

    override fun clearCookies(context: Context, callback: ValueCallback<Boolean>) {
        val command = ClearCookiesCommand(context, callback)
        viewCommands.beforeApply(command)
        // The command is recorded before this check, so a call made while no view is attached is
        // kept and replayed on attach.
        if(this.hasNotView()){ return }
        for(view in views!!){
            view.clearCookies(context,callback)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the context and callback so the cookie clearing can be replayed later on a newly
     * attached view.
     */
    inner class ClearCookiesCommand(val context: Context, val callback: ValueCallback<Boolean>): ViewCommand<GidLogOutView>("clearCookies", AddToEndSingleStrategy::class.java) {

        override fun apply(viewkt: GidLogOutView) {
            viewkt.clearCookies(context,callback)
        }

    }

    override fun loadUrl(url: String, headers: MutableMap<String, String>) {
        val command = LoadUrlCommand(url,headers)
        viewCommands.beforeApply(command)
        if(this.hasNotView()){ return }
        for(view in views!!){
            view.loadUrl(url,headers)
        }
        viewCommands.afterApply(command)
    }

    inner class LoadUrlCommand(val url: String, val headers: MutableMap<String, String>): ViewCommand<GidLogOutView>("loadUrl", AddToEndSingleStrategy::class.java) {

        override fun apply(viewkt: GidLogOutView) {
            viewkt.loadUrl(url,headers)
        }

    }

    override fun showErrorToast() {
        val command = ShowErrorToastCommand()
        viewCommands.beforeApply(command)
        if(this.hasNotView()){ return }
        for(view in views!!){
            view.showErrorToast()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorToastCommand: ViewCommand<GidLogOutView>("showErrorToast", AddToEndSingleStrategy::class.java) {

        override fun apply(viewkt: GidLogOutView) {
            viewkt.showErrorToast()
        }

    }
}
