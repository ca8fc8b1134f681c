package com.renleria.tntclub.screens.live_tntpremier.view

import android.os.Bundle
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.screens.live_tntpremier.ResponseFragmentStrings

/**
 * Shows the answer to the premier landing's e-mail submit (success or an error) in its own
 * screen; Henson builds its intent.
 */
class SubmitButtonOnClickResultActivity : BaseActivity() {

    lateinit var email: String
    lateinit var responseFragmentStrings: ResponseFragmentStrings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_frame, SubmitButtonResponseFragmentBuilder(responseFragmentStrings).email(email).build())
                .commit()
        }
    }

    override fun getLayoutId(): Int = R.layout.tntpremier_blank_activity_layout
}
