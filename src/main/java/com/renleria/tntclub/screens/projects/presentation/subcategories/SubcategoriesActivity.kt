/*
 * Hosts the subcategories fragment for the id it was opened with. id must already be set when
 * onCreate runs, because reading an unset lateinit property throws.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import android.os.Bundle

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity

class SubcategoriesActivity : BaseActivity(){

    lateinit var id: String

    override fun getLayoutId() = R.layout.project_default_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation, where the fragment is restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_frame, SubcategoriesFragmentBuilder(id).build()).commit()
        }
    }
}
