package com.renleria.tntclub.base.ui

import androidx.fragment.app.Fragment

/** Told each time a tab adapter creates the fragment of a tab. */
interface FragmentCreatedListener {
    fun fragmentCreated(position: Int, fragment: Fragment)
}
