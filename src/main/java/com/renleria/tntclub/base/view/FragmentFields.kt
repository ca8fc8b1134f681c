package com.renleria.tntclub.base.view

import com.renleria.tntclub.domain.config.models.MenuItem

/** What the main screen reads from any of its content fragments. */
interface FragmentFields {
    val fragmentTag: String
    val menuItem: MenuItem?
    fun onBackPressed(): Boolean
}
