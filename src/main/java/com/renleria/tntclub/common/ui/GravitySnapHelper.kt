package com.renleria.tntclub.common.ui

import android.view.Gravity

/** Snaps a horizontal list's first visible item to the given edge (start by default). */
open class GravitySnapHelper @JvmOverloads constructor(gravity: Int = Gravity.START) :
    com.wdullaer.materialdatetimepicker.GravitySnapHelper(gravity)
