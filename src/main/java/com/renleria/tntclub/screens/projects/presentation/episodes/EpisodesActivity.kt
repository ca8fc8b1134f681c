/*
 * Hosts the episodes screen: it receives projectId as an intent extra and, on first creation, puts
 * an EpisodesFragment built with that id into main_frame.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes

import android.os.Bundle

import com.f2prateek.dart.InjectExtra
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity

class EpisodesActivity : BaseActivity() {

    @InjectExtra("projectId") lateinit var projectId: String

    override fun getLayoutId() = R.layout.project_default_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On restore the fragment manager brings back the existing fragment, so replacing it again
        // would discard that restored instance.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.main_frame, EpisodesFragmentBuilder(projectId).build())
            transaction.commit()
        }
    }
}
