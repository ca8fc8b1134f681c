/*
 * Shows one web page under a toolbar. It reads a title, a URL and an HTML string from the
 * launching intent's extras, sets the toolbar as the action bar with a back icon that closes the
 * activity, and passes the URL and HTML to a new WebFragmentKt as arguments under the same keys.
 */
package com.renleria.tntclub.base.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.renleria.tntclub.base.R

class WebActivityKt : BaseActivityKt() {

    override val layoutId: Int = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) finish()

        intent?.let { intent ->

            title = intent.extras?.getString("key_title") ?: ""

            // The toolbar must be the support action bar before the activity title set just above
            // is shown in it.
            setSupportActionBar(findViewById<Toolbar>(R.id.tbWebActivity))

            val toolbar = findViewById<Toolbar>(R.id.tbWebActivity)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Either extra may be missing, so both values are nullable and are only forwarded when
            // present.
            val url = intent.extras?.getString("key_url")
            val html = intent.extras?.getString("key_html_string")

            (url to html).let { (url, html) ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.frlWebActivityContainer,
                        WebFragmentKt().apply {
                            arguments = Bundle().apply {
                                // Only non-null values go into the bundle, so for a missing extra
                                // the fragment's matching field stays null.
                                url?.let { putString("key_url", it) }
                                html?.let { putString("key_html_string", it) }
                            }
                        })
                    .commitAllowingStateLoss()
            }
        }
    }

}
