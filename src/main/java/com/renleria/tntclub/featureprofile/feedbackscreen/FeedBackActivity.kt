/*
 * Hosts the feedback screen: the activity supplies its layout and, on first creation, places one
 * FeedBackFragment into the container.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen

import android.os.Bundle

import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.FeedBackFragment

 class FeedBackActivity : BaseActivityKt() {

    override val layoutId: Int = R.layout.feed_back_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    add(R.id.feed_back_fragment_container, FeedBackFragment())
                    commitAllowingStateLoss()
                }
        }
    }
}
