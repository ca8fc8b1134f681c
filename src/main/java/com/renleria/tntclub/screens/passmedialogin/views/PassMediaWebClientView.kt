/*
 * Lists the commands the web login presenter sends to its screen, covering page navigation, cookie
 * clearing and login results.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import android.content.Context
import android.webkit.ValueCallback

import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.screens.passmedialogin.views.model.UserData

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SkipStrategy applies to every method here, so a command reaches only the views attached when it
 * is called.
 */
@StateStrategyType(SkipStrategy::class)
interface PassMediaWebClientView : BaseViewKt {
    fun showSubscribingScreen(userData: UserData)
    fun clearCookies(context: Context, callback: ValueCallback<Boolean>)
    fun goBack()
    fun exitWebView()
    fun loadUrl(url: String)
    fun showErrorToast(message: String)
    fun onLoginCheck(isSuccess: Boolean)
}
