/*
 * Shows the videos of one category, read from the intent extra "category_type". It builds the
 * fragment through MegafonVideoCategoryFragmentBuilder, so the type reaches the fragment as a
 * required argument.
 */
package com.renleria.tntclub.screens.megafon.activities

import android.os.Bundle
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity
import com.renleria.tntclub.screens.megafon.MegafonVideoCategoryFragmentBuilder
import com.renleria.tntclub.screens.megafon.models.CategoryType

/**
 * Hosts all the videos of one category (the extra category_type) of the partner landing.
 */
class MegafonVideoCategoryActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int = R.layout.web_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.megafon_video_title)
        if (savedInstanceState == null) {
            // The cast throws when the extra is missing or is not a CategoryType, so the caller
            // must put the extra. This runs only on first creation, since the fragment manager
            // restores the fragment afterwards.
            supportFragmentManager.beginTransaction().replace(R.id.main_frame, MegafonVideoCategoryFragmentBuilder(intent.getSerializableExtra("category_type") as CategoryType).build()).commit()
        }
    }
}
