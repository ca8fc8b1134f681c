/*
 * Tab-screen presenter that holds the current menu and, for a tab position, checks that submenu
 * item's analytics name or asks the view to show a fullscreen ad. Without a menu or submenu, both
 * methods return without effect.
 */
package com.renleria.tntclub.base.ui

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.base.view.TabView
import com.renleria.tntclub.domain.config.models.Menu

class BaseTabPresenter<V> : BasePresenterKt<V>() where V : TabView {

    private var menu: Menu? = null

    fun sendAnalytics(position: Int) {
        if (menu == null || menu!!.getSubMenu() == null) return
        val menuItem = menu!!.subMenu?.get(position) ?: return
        val analyticsName = menuItem.analyticsName ?: return
        if (!analyticsName.trim { it <= ' ' }.isEmpty()) {
            if (menuItem.isAddDimensionsForAnalytic) {
            }
        }
    }

    fun showAdFoxIfNeeded(position: Int) {
        if (menu == null || menu!!.getSubMenu() == null) return
        val menuItem = menu!!.subMenu!![position] ?: return
        // The ad is shown only when showAd returns true; null or false is ignored.
        if (menuItem.showAd() != null && menuItem.showAd() == true) {
            view!!.showFullscreenAd()
        }
    }

    fun setMenu(menu: Menu?) {
        this.menu = menu
    }

}
