package testing

import androidx.fragment.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Opens the config's menu item of [nativeClass] as the app does: the config loaded from the
 * stand-in server (started, not reset: call standInServer() first) into the app's repository, then
 * MainActivity started by MainScreenNavigator with the item. With no such item in the config, a
 * sub menu item of [nativeClass] and [url] stands for it.
 */
fun openMenuScreen(nativeClass: String, url: String? = null): ActivityController<MainActivity> {
    StubServer.start()
    val repository = TntApp.getAppScope().getInstance(ConfigRepository::class.java)
    repository.loadConfigSync().blockingFirst()
    val item = repository.config.menu.asSequence().flatMap { sequenceOf<MenuItem>(it) + (it.subMenu ?: emptyArray()) }
        .firstOrNull { it.nativeClass == nativeClass } ?: SubMenu().apply { setNativeClass(nativeClass); setUrl(url) }
    val app = RuntimeEnvironment.getApplication()
    MainScreenNavigator.openMainActivity(app, item)
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}

/** The titles of the drawer menu's rows that [main] shows. */
fun drawerOf(main: MainActivity): List<String> {
    val drawer = main.findViewById<RecyclerView>(R.id.recycler_view)
    return (0 until drawer.childCount).mapNotNull {
        drawer.getChildAt(it).findViewById<TextView>(R.id.menu_title_text_view)?.text?.toString()
    }
}

/** The screen in MainActivity's main frame. */
val ActivityController<MainActivity>.screen: Fragment?
    get() = get().supportFragmentManager.findFragmentById(R.id.main_frame)

/** The views of [type] in this view's tree, this one included. */
fun <T : View> View.viewsOf(type: Class<T>): List<T> = when {
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).viewsOf(type) }
    else -> emptyList()
}

inline fun <reified T : View> View.all(): List<T> = viewsOf(T::class.java)
