package com.renleria.tntclub.screens

import androidx.fragment.app.Fragment
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.screens.getFragmentFromMenuItem as fragmentOf

/**
 * The screen a menu item of the config opens, by its native class; null when the class is none
 * of the mapped ones (the callers then try MenuItemToBaseFragmentMapper).
 */
class MenuItemToFragmentMapperKt {

    fun getFragmentFromMenuItem(menuItem: MenuItem): Fragment? = menuItem.fragmentOf()
}
