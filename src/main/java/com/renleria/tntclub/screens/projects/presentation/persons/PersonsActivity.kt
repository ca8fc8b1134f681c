/*
 * Hosts the persons list screen: after base setup it gives the toolbar a back action, sets its
 * title and places a PersonsFragment built with projectId into contentFrame.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.utils.ToolbarDelegate

import javax.inject.Inject

class PersonsActivity : BaseActivity() {

    @Inject
    lateinit var toolbarDelegate: ToolbarDelegate

    // Filled in by PersonsActivity$$ExtraInjector
    lateinit var projectId: String

    override fun getLayoutId(): Int = R.layout.project_person_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarDelegate.initToolbarWithBackAction(findViewById(R.id.toolbar), this)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.project_list_persons)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            with(supportFragmentManager.beginTransaction()) {
                replace(R.id.contentFrame, PersonsFragmentBuilder(projectId).build())
                commit()
            }
        }
    }
}
