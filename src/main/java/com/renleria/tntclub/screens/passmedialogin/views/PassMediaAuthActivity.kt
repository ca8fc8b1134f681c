/*
 * Hosts the login screen: it sets up a toolbar with a back arrow and title, puts a new
 * PassMediaAuthFragment into the container, and finishes with RESULT_OK once the web login reports
 * success. The fragment starts the web login through its activity, so that result arrives here and
 * not in the fragment.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseActivityKt
import kotlinx.android.synthetic.main.passmedia_auth_activity.*

class PassMediaAuthActivity : BaseActivityKt() {

    override val layoutId: Int = R.layout.passmedia_auth_activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        toolbarPmAuthActivity.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener { finish() }
            title = getString(R.string.enter)
            setTitleTextColor(
                ContextCompat.getColor(
                    this@PassMediaAuthActivity,
                    R.color.white_color
                )
            )
        }


        // This runs on every onCreate, so after the activity is recreated a new fragment replaces
        // any restored one, and the commit still goes ahead even if the state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pmAuthActivityContainer, PassMediaAuthFragment(), null)
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // 133 is the request code used by PassMediaAuthFragment to start the web login
        if (requestCode == 133 && resultCode == Activity.RESULT_OK) {

            // This passes success back to whatever started this activity. Any other request code
            // or result leaves the screen open.
            setResult(Activity.RESULT_OK)
            finish()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
