/*
 * Declares navigation out of the current screen: email, phone, browser, market, web and star
 * screens, a view intent to build, and the main screen's default section; an activity is attached
 * with setContext and released with detachContext.
 */
package com.renleria.tntclub.navigation.dialog

import android.content.Intent
import android.net.MailTo
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.renleria.tntclub.domain.config.models.Menu

interface TntNavigator {

    fun setContext(activity: AppCompatActivity)

    fun detachContext()

    fun openEmailActivities(email: String)
    fun openViewActivity(ssilka: String)
    fun getViewIntent(ssilka: String): Intent
    fun openWebActivity(link: String, title: String?)
    fun openPassMediaWebActivity(ssilka: String)
    fun onToolBarMenuClick()
    fun openMailTo(mailTo: MailTo)
    fun openStarDetailActivity(starId: Long)
    fun openChrome(url: String)
    fun openPhone(uri: Uri)
    fun openMarket()
    fun openStarSearchActivity(query: String?)
    /**
     * OnBoardingPresenter passes the configured default menu entry here.
     */
    fun openMainActivityDefaultScreen(configMenu: Menu)
}
