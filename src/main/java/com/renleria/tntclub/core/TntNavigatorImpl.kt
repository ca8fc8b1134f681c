/*
 * Carries out app navigation from a currently attached activity, which setContext stores and
 * detachContext clears. Calls that need that activity silently do nothing while it is null.
 * External intents are checked with resolveActivity before starting, so a request no installed app
 * can handle is skipped. In-app screens are started with explicit intents that carry their
 * arguments as extras. A toolbar menu click is posted on EventBus instead.
 */
package com.renleria.tntclub.core

import android.content.Intent
import android.net.MailTo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.renleria.tntclub.base.view.WebActivityKt
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenEvents
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebViewActivity
import com.renleria.tntclub.screens.stars.detail.StarDetailActivity
import com.renleria.tntclub.screens.stars.search.StarsSearchActivity
import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels

class TntNavigatorImpl : TntNavigator {

    /**
     * Used both as the launch context and as the source of the package manager; it stays
     * referenced until detachContext sets it back to null.
     */
    private var activity: AppCompatActivity? = null

    companion object {
        /**
         * Extra key for the star id; the detail screen has to read this same key.
         */
        private val STAR_ID_KEY         = "StarId"
        /**
         * Extra key that carries the hint string to the search screen.
         */
        private val STAR_SEARCH_ACTIVITY_TOOLBAR_TITLE = "hintText"
    }

    override fun setContext(activity: AppCompatActivity) {
        this.activity = activity
    }

    override fun detachContext() {
        this.activity = null
    }

    /**
     * Проверяет что мы можем стартовать intent
     */
    private fun startResolveActivity(mailToIntent: Intent) {
        // resolveActivity returns null when no installed app can handle the intent; then nothing
        // is started, which avoids ActivityNotFoundException.
        activity?.packageManager?.let {
            if (mailToIntent.resolveActivity(it) != null) {
                activity?.startActivity(mailToIntent)
            }
        }
    }

    override fun openEmailActivities(emailAddress: String) {
        // Addresses a send intent to a single recipient and starts it only if some app resolves
        // it, the same check startResolveActivity makes.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }
        activity?.packageManager?.let {
            if (intent.resolveActivity(it) != null) {
                activity?.startActivity(intent)
            }
        }
    }

    override fun openPhone(phone: Uri) {
        // ACTION_DIAL only opens the dialer prefilled with the number; it does not place the call.
        val diallerIntent = Intent(Intent.ACTION_DIAL).apply {
            data = phone
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startResolveActivity(diallerIntent)
    }

    override fun openMailTo(mailTo: MailTo) {
        // Copies the parsed recipient, body, subject and cc into send extras; the message/rfc822
        // type limits resolution to email-capable apps.
        val mailToIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
            putExtra(Intent.EXTRA_TEXT, mailTo.body)
            putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
            putExtra(Intent.EXTRA_CC, mailTo.cc)
            type = "message/rfc822"
        }
        startResolveActivity(mailToIntent)
    }

    override fun openMainActivityDefaultScreen(menu: Menu) {
        activity?.let { activity ->
            val mainActivityIntent = Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TOP removes the activities above an existing MainActivity in the task, so
                // it comes back on top instead of being stacked again.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                // Parceler wraps the Menu so it can travel as a Parcelable; the receiver must
                // unwrap it under the same "MenuItemExtra" key.
                putExtra("MenuItemExtra", Parcels.wrap(menu))
            }
            activity.startActivity(mainActivityIntent)
        }
    }

    /**
     * Получает Intent для запуска в браузере
     */
    override fun getViewIntent(url: String): Intent {
        // Only builds the intent, so it works even when no activity is attached.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    override fun openViewActivity(url: String) {
        val intent = getViewIntent(url).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity?.packageManager?.let {
            if (intent.resolveActivity(it) != null) {
                activity?.startActivity(intent)
            }
        }
    }

    /**
     * Пытается открыть в Chrome если его нет то в любом доступном браузере
     */
    override fun openChrome(url: String) {
        // setPackage limits the intent to the Chrome package. If that app is missing,
        // startActivity throws and the catch falls back to openViewActivity. That fallback lets
        // any browser handle the URL and skips it if none can.
        val intent = getViewIntent(url).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val chromePackageName = "com.android.chrome"
            setPackage(chromePackageName)
        }

        activity?.let {
            if (it.packageManager != null) {
                try {
                    activity?.startActivity(intent)
                } catch (e: Exception) {
                    openViewActivity(url)
                }
            }
        }
    }

    override fun openMarket() {
        // The market scheme targets an installed store app. If nothing resolves it, the intent is
        // replaced with the https page for the same id.
        val marketUri = Uri.parse("market://details?id=com.renleria.thtclub")
        var intent = Intent(Intent.ACTION_VIEW, marketUri)
        activity?.packageManager?.let { packageManager ->
            if (intent.resolveActivity(packageManager) == null) {
                val url = "https://play.google.com/store/apps/details?id=com.renleria.thtclub"
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        }
        // This runs the final resolve check. With no activity attached, the swap above is skipped
        // and this call also does nothing.
        startResolveActivity(intent)
    }

    override fun openStarDetailActivity(starId: Long) {
        activity?.let { activity ->
            val intent = Intent(activity, StarDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra(STAR_ID_KEY, starId)
            }

            activity.startActivity(intent)
        }

    }

    override fun openStarSearchActivity(hints: String?) {
        activity?.let { activity ->
            val starSearchIntent = Intent(activity, StarsSearchActivity::class.java).apply {
                // A null hint is stored as a null extra, so reading it back yields null.
                putExtra(STAR_SEARCH_ACTIVITY_TOOLBAR_TITLE, hints)
            }

            activity.startActivity(starSearchIntent)
        }
    }

    /**
     * Открытие встроенного вебвью
     *
     * @param url - url
     * @param title - title activity
     */
    override fun openWebActivity(url: String, title: String?) {
        activity?.let { activity ->
            val intent = Intent(activity, WebActivityKt::class.java).apply {
                // These literal keys must match what the web screen reads; the title may be null.
                putExtra("key_url", url)
                putExtra("key_title", title)
            }

            activity.startActivity(intent)
        }
    }

    override fun openPassMediaWebActivity(url: String) {
        activity?.let { activity ->
            val intent = Intent(activity, PassMediaWebViewActivity::class.java).apply {
                // Uses the same url key as openWebActivity.
                putExtra("key_url", url)
            }

            activity.startActivity(intent)
        }
    }

    override fun onToolBarMenuClick() {
        // Does not use the activity, so it posts even when none is attached; the effect depends on
        // a subscriber for OnToolbarMenuClickEvent.
        EventBus.getDefault().post(MainScreenEvents.OnToolbarMenuClickEvent())
    }
}
