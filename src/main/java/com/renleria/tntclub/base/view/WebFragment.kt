/*
 * Displays either an HTML string or a URL in a WebView. onCreate copies both values from the
 * fragment arguments into fields, and onViewCreated configures the WebView and loads one of them.
 * HTML wins: when both are given, the URL is ignored. URL loads carry a "d-session" header read
 * from registrationRepository, so that field must be assigned before onViewCreated runs.
 */
package com.renleria.tntclub.base.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.renleria.tntclub.base.R
import com.renleria.tntclub.domain.repository.RegistrationRepository
import kotlinx.android.synthetic.main.fragment_web_layout.*

class WebFragmentKt : BaseFragmentKt() {

    // This is lateinit, so reading it before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var registrationRepository: RegistrationRepository

    override val fragmentTag: String = "WebFragmentKt"

    override val layoutId: Int = R.layout.fragment_web_layout

    override val hasLoadingView: Boolean = false

    private var url: String? = null

    private var htmlString: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value is only written when its argument exists, so a missing key leaves the field
        // null.
        arguments?.getString("key_url")?.let { url = it }
        arguments?.getString("key_html_string")?.let { htmlString = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(layoutId, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        // wvWebFragment is a synthetic lookup on the fragment's view, so it only resolves after
        // onCreateView has returned the inflated layout.
        with(
            wvWebFragment,
        ) {
            webChromeClient = WebChromeClient()
            with(settings) {
                javaScriptEnabled = true
                webChromeClient = WebChromeClient()
                // With LOAD_NO_CACHE, each load ignores cached copies and fetches from the
                // network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
            }
        }

        // The header map is only passed to loadUrl, so HTML content is loaded without it.
        val headers = HashMap<String, String>()
        headers["d-session"] = registrationRepository.dSession ?: ""

        // htmlString is a mutable property, so it cannot be smart-cast after the null check, and
        // orEmpty supplies the non-null String. For example, if the arguments hold both key_url
        // and key_html_string, only the HTML is shown.
        if (htmlString != null) wvWebFragment.loadDataWithBaseURL(
            "",
            htmlString.orEmpty(),
            "text/html",
            "UTF-8",
            "",
        )
        else wvWebFragment.loadUrl(
            url.orEmpty(),
            headers,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
