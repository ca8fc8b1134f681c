package com.renleria.tntclub.utils

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.renleria.thtclub.R
import javax.inject.Inject

/** Gives a screen's toolbar the back arrow, which closes the screen. */
class ToolbarDelegate @Inject constructor() {

    fun initToolbarWithBackAction(toolbar: Toolbar, activity: Activity?) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }
}
