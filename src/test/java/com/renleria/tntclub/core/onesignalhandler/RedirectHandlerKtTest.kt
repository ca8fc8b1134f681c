/*
 * Builds a RedirectHandlerKt on the application, with a config repository already loaded by
 * loadedConfigRepository, an error reporter that does nothing, and a navigator that records only
 * openMainActivityDefaultScreen calls. handleRedirect returns whether it took the link. The tests
 * check that value and the menus passed to the navigator, in order.
 * getIntentForRedirectButtonClick is checked by resolving its intent against the package manager.
 */
package com.renleria.tntclub.core.onesignalhandler

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.loadedConfigRepository

/** A deep link names a redirect item of the config, and the main screen opens at it. */
@RunWith(RobolectricTestRunner::class)
class RedirectHandlerKtTest {

    /**
     * Holds the menus in the order the handler asks the navigator to open them.
     */
    private val opened = mutableListOf<Menu>()

    private val navigator = object : TntNavigator {
        override fun setContext(activity: AppCompatActivity) {}
        override fun detachContext() {}
        override fun openEmailActivities(email: String) {}
        override fun openViewActivity(ssilka: String) {}
        // Apart from the recording method, this is the only navigator member that returns a value:
        // a plain ACTION_VIEW intent for the link.
        override fun getViewIntent(ssilka: String) = Intent(Intent.ACTION_VIEW, Uri.parse(ssilka))
        override fun openWebActivity(link: String, title: String?) {}
        override fun openPassMediaWebActivity(ssilka: String) {}
        override fun onToolBarMenuClick() {}
        override fun openMailTo(mailTo: MailTo) {}
        override fun openStarDetailActivity(starId: Long) {}
        override fun openChrome(url: String) {}
        override fun openPhone(uri: Uri) {}
        override fun openMarket() {}
        override fun openStarSearchActivity(query: String?) {}
        override fun openMainActivityDefaultScreen(configMenu: Menu) { opened += configMenu }
    }

    private val errors = object : ApiExceptionRepository {
        override fun sendApiError(response: okhttp3.Response, request: okhttp3.Request, body: String) {}
        override fun sendErrorWithIp(sourceThrowable: Throwable) {}
    }

    private fun handler(): RedirectHandlerKt {
        val context = RuntimeEnvironment.getApplication()
        return RedirectHandlerKt(context, loadedConfigRepository(context, errors), errors, navigator)
    }

    @Test
    fun aRedirectNameOpensItsMenuAndASubMenuLinkOpensItsTabMenuAtThatTab() {
        val handler = handler()

        assertTrue(handler.handleRedirect(Uri.parse("tntclub://rules")))
        // This link names a submenu item, so the handler is expected to open its parent menu
        // rather than an entry of its own.
        assertTrue(handler.handleRedirect(Uri.parse("tntclub://about")))

        // The first link opens Rules, and the submenu link opens Home with defaultPosition 1, the
        // tab of that item.
        assertEquals(listOf("Rules", "Home"), opened.map { it.title })
        assertEquals(1, opened[1].defaultPosition)
    }

    @Test
    fun aPostButtonsLinkToAnItemReachesTheLauncher() {
        val intent = handler().getIntentForRedirectButtonClick("tntclub://rules")!!
        // resolveActivity with no flags returns the activity whose intent filter matches the built
        // intent.
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)

        assertEquals(LauncherActivity::class.java.name, found?.activityInfo?.name)
    }

    @Test
    fun aLinkTheConfigDoesNotNameIsLeftToTheCaller() {
        val handler = handler()

        // An unknown name, another scheme and a null Uri must all return false and open nothing.
        assertFalse(handler.handleRedirect(Uri.parse("tntclub://nothing-here")))
        assertFalse(handler.handleRedirect(Uri.parse("https://elsewhere.example/page")))
        assertFalse(handler.handleRedirect(null))
        assertEquals(emptyList<Menu>(), opened)
    }
}
