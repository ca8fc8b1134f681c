/*
 * Runs the logout flow inside a WebView. onCreate configures the WebView, has the presenter record
 * a cookie timestamp, and then has it fetch the logout page, which comes back through loadUrl.
 * PassMediaWebViewClient watches navigation for the tntclub logout and cancel URLs and either
 * hands them to the presenter or closes the screen. A back press asks the presenter to clear
 * cookies, wipes the WebView and finishes.
 */
package com.renleria.tntclub.featureprofile.logout

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.systemdata.ResourceUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class GidLogOutActivity : BaseActivityKt(), GidLogOutView {

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: GidLogOutPresenter

    lateinit var resourceUtils: ResourceUtils

    override val layoutId = R.layout.gid_log_out_activity

    @SuppressLint("SetJavaScriptEnabled")
    private val configureWebView: (WebView.() -> Unit) = {
        CookieManager.getInstance().setAcceptCookie(true)
        webViewClient = this@GidLogOutActivity.PassMediaWebViewClient()
        val webSettings = settings

        webSettings.run {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            domStorageEnabled = true
        }
    }

    /**
     * Takes a Unit receiver only so it can be chained onto configureWebView's result in onCreate.
     */
    private val storeCookiesTimestamp: (Unit.() -> Unit) = {
        presenter.storeCookiesTimestamp()
    }

    override fun clearCookies(context: Context, callback: ValueCallback<Boolean>) {
        WebStorage.getInstance().deleteAllData()
        val cookieManager = CookieManager.getInstance()
        // From API 22, cookie removal is asynchronous and reports through the callback, with flush
        // persisting it; below that, the older synchronous calls are used and the callback is not
        // invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cookieManager.removeAllCookies(callback)
            cookieManager.flush()
        } else {
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    override fun loadUrl(url: String, headers: MutableMap<String, String>) {
        with(findViewById<WebView>(R.id.wvLogOut)) {
            clearCache(true)
            clearHistory()
            loadUrl(url, headers)
        }
    }

    /**
     * Cookie clearing runs asynchronously through the presenter, while the WebView wipe and finish
     * happen at once without waiting for it.
     */
    override fun onBackPressed() {
        presenter.onAttemptToClearCookies(this, ValueCallback<Boolean> {
            super.onBackPressed()
        })
        with(findViewById<WebView>(R.id.wvLogOut)) {
            clearCache(true)
            clearHistory()
            clearFormData()
        }
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // configureWebView must run first so the client and settings are in place; its Unit result
        // only serves as the receiver for storeCookiesTimestamp.
        storeCookiesTimestamp(configureWebView(findViewById<WebView>(R.id.wvLogOut)))
        presenter.loadLoginPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        findViewById<WebView>(R.id.wvLogOut).saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showErrorToast() {
        finish()
    }

    inner class PassMediaWebViewClient : WebViewClient() {

        /**
         * Returning true stops the WebView from navigating to the app-scheme URL. Matching is by
         * substring anywhere in the URL, and false lets any other URL load normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            when {
                url?.contains("tntclub://gid/logout") == true -> {
                    presenter.onLogoutCompleted()
                    return true
                }
                url?.contains("tntclub://gid/cancel_logout") == true -> {
                    finish()
                    return true
                }
                else -> return false
            }
        }
    }
}
