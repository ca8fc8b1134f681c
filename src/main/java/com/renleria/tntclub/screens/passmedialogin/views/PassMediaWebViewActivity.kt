/*
 * Sets up a WebView that keeps cookies and runs JavaScript with DOM storage, then picks its first
 * page: the saved history after recreation, the presenter's log-in page when there is no URL
 * extra, or the given URL. The inner client catches redirects and passes them to the presenter.
 * The presenter answers through the view methods here: loading a page, showing the subscription
 * fragment, clearing web data, showing a toast or finishing.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.screens.passmedialogin.views.model.UserData
import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaWebClientViewPresenter
import com.renleria.tntclub.systemdata.ResourceUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The SSO's web pages: the log-in page (pass.media, or the GID page with passMediaInput off), or the
 * page given as "key_url" (the account pages). The log-in page ends on a redirect that carries a
 * ticket (pass.media) or a code (GID, on tntclub://gid/); the presenter exchanges it for the user's
 * token and either signs in (RESULT_OK) or shows the mailing subscription first.
 */
class PassMediaWebViewActivity : BaseActivityKt(), PassMediaWebClientView {

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: PassMediaWebClientViewPresenter

    lateinit var resourceUtils: ResourceUtils

    override val layoutId: Int = R.layout.passmedia_web_view_activity

    /**
     * Looked up by id on every access rather than held in a field.
     */
    private val webView: WebView get() = findViewById(R.id.wvPassMedia)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CookieManager.getInstance().setAcceptCookie(true)
        webView.webViewClient = PassMediaWebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        presenter.storeCookiesTimestamp()
        val url = intent.getStringExtra(KEY_URL)
        // Restored history wins over the URL extra, so recreation never reloads the first page.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else if (url.isNullOrEmpty()) {
            presenter.loadLoginPage()
        } else {
            loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // While the subscription fragment fills pmWebViewContainer, back skips the page history
        // and goes to the default handling.
        if (supportFragmentManager.findFragmentById(R.id.pmWebViewContainer) == null && webView.canGoBack()) {
            goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun showSubscribingScreen(userData: UserData) {
        // Allowing state loss means no throw when this runs after the state is saved, but the
        // fragment is then not restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pmWebViewContainer, PassMediaSubscribingFragment().apply {
                arguments = bundleOf("userData" to userData)
            })
            .commitAllowingStateLoss()
    }

    override fun clearCookies(context: Context, callback: ValueCallback<Boolean>) {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().run {
            // removeAllCookies finishes asynchronously and reports through callback; flush then
            // writes the cookie store to disk.
            removeAllCookies(callback)
            flush()
        }
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun exitWebView() {
        finish()
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun showErrorToast(message: String) {
        Toast.makeText(this, message.ifEmpty { resourceUtils.getString(R.string.passmedia_login_failure) }, Toast.LENGTH_LONG).show()
    }

    override fun onLoginCheck(isSuccess: Boolean) {
        // On failure no result is set, so the caller gets RESULT_CANCELED.
        if (isSuccess) setResult(Activity.RESULT_OK)
        finish()
    }

    inner class PassMediaWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = when {
            url == null -> false
            url.startsWith(GID_SCHEME + "cancel") -> {
                exitWebView()
                true
            }
            url.startsWith(GID_SCHEME) && url.contains("?code=") -> {
                presenter.loadGid(url)
                true
            }
            url.contains("ticket=") -> {
                presenter.onTicketReceived(url)
                true
            }
            else -> false
        }
    }

    companion object {
        const val KEY_URL = "key_url"
        private const val GID_SCHEME = "tntclub://gid/"
    }
}
