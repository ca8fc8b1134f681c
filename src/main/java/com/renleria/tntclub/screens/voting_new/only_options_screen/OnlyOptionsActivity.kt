/*
 * Shows a voting fragment limited to its options, set up entirely from intent extras. The title,
 * voting name and analytic name are read from the keys in the companion object. The fragment is
 * built and attached only on first creation, and only when both names are present; otherwise the
 * frame stays empty.
 */
package com.renleria.tntclub.screens.voting_new.only_options_screen

import android.os.Bundle
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity
import com.renleria.tntclub.screens.voting_new.VotingFragmentKt

class OnlyOptionsActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int = R.layout.activity_only_options

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = intent.extras?.getString(TITLE_KEY) ?: ""

        // On recreation the fragment manager restores the existing fragment into main_frame, so
        // this check stops a second copy from being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.main_frame) == null) {
            val extras = intent.extras
            if (extras != null) {
                val votingName = extras.getString(VOTING_NAME_KEY)
                val analyticName = extras.getString(ANALYTIC_NAME_KEY)
                val fragment = if (votingName != null && analyticName != null) {
                    VotingFragmentKt.getInstance(votingName, analyticName).apply {
                        setShowOnlyOptions()
                    }
                } else null
                if (fragment != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.main_frame, fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        private const val VOTING_NAME_KEY = "vnk"
        private const val ANALYTIC_NAME_KEY = "ank"
        private const val TITLE_KEY = "tk"
    }
}
