/*
 * Hosts the seasons screen: it sets the status bar color and places a SeasonsFragment built from
 * projectId into main_frame. projectId is lateinit, so it must be set before onCreate reaches the
 * builder, as SeasonsActivity$$ExtraInjector.inject does.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.commit

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.utils.StatusBarUtils

class SeasonsActivity : BaseActivity() {

    lateinit var projectId: String

    override fun getLayoutId() = R.layout.project_default_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_primary_dark), 112)
        // The fragment is added only on first creation; after a restore the fragment manager
        // brings back the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(R.id.main_frame, SeasonsFragmentBuilder(projectId).build())
        }
    }
}
