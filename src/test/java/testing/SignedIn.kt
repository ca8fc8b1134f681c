package testing

import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.featureprofile.mainscreen.ProfileFragment
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.parts.AccountRoutes

/** The app's RegistrationRepository. */
fun registration(): RegistrationRepository = TntApp.getAppScope().getInstance(RegistrationRepository::class.java)

/**
 * A user signed in on this device (the stand-in's session of [token], the token where the app keeps
 * it), with the app's config loaded; [sso] marks the last log-in as GID's, its SSO session on the device.
 */
fun signIn(token: String = "token-1", sso: Boolean = false): AccountRoutes.User {
    standInServer()
    TntApp.getAppScope().getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
    val user = AccountRoutes.User(1).apply { firstName = "Anna"; email = "anna@example.com"; ssoLogin = email }
    AccountRoutes.users[user.id] = user
    AccountRoutes.sessions[token] = user.id
    registration().registerSync().blockingAwait()
    if (sso) AccountRoutes.deviceTokens[registration().dSession!!] = token
    registration().putToken(token)
    registration().putIsLastAuthGid(sso)
    return user
}

/** The main screen as the app opens it for a signed-in user, once its profile screen shows. */
fun openProfile(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    MainScreenNavigator.openMainActivity(app)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    awaitMain { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null && (it.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.renleria.thtclub.R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 } }
    return main
}

/** The browser's part of a web page: a call to the stand-in that does not follow redirects; the Location it leads to. */
fun redirectOf(request: Request): String =
    OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()
        .use { it.header("Location") ?: error("no redirect from ${request.url}: ${it.code}") }
