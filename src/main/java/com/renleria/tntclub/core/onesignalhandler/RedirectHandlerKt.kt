package com.renleria.tntclub.core.onesignalhandler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator

/**
 * Opens the screen that a deep link or push link names. A link "tntclub://<name>" names a
 * redirect item of the config (a menu, sub-menu or promo with that redirectName); a link equal to
 * an item's deepLink names that item, a sub-menu item's opening its tab menu at its tab.
 */
class RedirectHandlerKt(
    private val context: Context,
    private val configRepository: ConfigRepository,
    private val apiExceptionRepository: ApiExceptionRepository,
    private val tntNavigator: TntNavigator
) {

    /** True when the link named a screen and it was opened. */
    fun handleRedirect(uri: Uri?): Boolean {
        val item = uri?.let { findMenu(it) } ?: return false
        return try {
            if (item is Menu) tntNavigator.openMainActivityDefaultScreen(item)
            else MainScreenNavigator.openMainActivity(context, item)
            true
        } catch (e: Exception) {
            apiExceptionRepository.sendErrorWithIp(e)
            false
        }
    }

    /**
     * The intent for a post button's link: the app's own screen for a link it knows, else the
     * link in a browser; null for a link that can't be parsed.
     */
    fun getIntentForRedirectButtonClick(link: String): Intent? {
        val uri = try {
            Uri.parse(link)
        } catch (e: Exception) {
            return null
        }
        return if (findMenu(uri) != null) {
            Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        } else {
            tntNavigator.getViewIntent(link)
        }
    }

    private fun findMenu(uri: Uri): MenuItem? {
        val config = configRepository.getConfig() ?: return null
        val link = uri.toString()
        if (uri.scheme == SCHEME) {
            val name = uri.host ?: uri.schemeSpecificPart
            config.redirectItems[name]?.let { return it }
        }
        val menus = config.menu ?: emptyArray()
        val items = config.redirectItems.values + menus + menus.flatMap { it.subMenu?.asList() ?: emptyList() } +
            (config.promo ?: emptyArray())
        val item = items.firstOrNull { it.deepLink == link } ?: return null
        return item as? Menu ?: asMenu(config.menu, item)
    }

    /** The tab menu that holds the sub-menu item, opened at it. */
    private fun asMenu(menus: Array<Menu>?, item: com.renleria.tntclub.domain.config.models.MenuItem): Menu? {
        menus ?: return null
        for (menu in menus) {
            val index = menu.subMenu?.indexOfFirst { it === item } ?: -1
            if (index >= 0) return Menu(menu).apply { defaultPosition = index }
        }
        return null
    }

    companion object {
        const val SCHEME = "tntclub"
    }
}
