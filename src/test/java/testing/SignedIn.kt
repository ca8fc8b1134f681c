package testing

import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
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
import java.util.UUID

/** The app's RegistrationRepository. */
fun registration(): RegistrationRepository = TntApp.getAppScope().getInstance(RegistrationRepository::class.java)

/**
 * A [user] signed in with [token], as the app's log-in leaves it: the stand-in started (forgetting what
 * earlier tests posted), the app's config loaded, the device registered, the user logged in on it in
 * the stand-in's account service, the token where the app keeps it; [sso] marks the last log-in as
 * GID's. Returns the token.
 */
fun signedIn(
    token: String = "token-" + UUID.randomUUID(), sso: Boolean = false,
    user: AccountRoutes.User = AccountRoutes.User(1).apply { firstName = "Anna"; displayName = firstName; email = "anna@example.com"; ssoLogin = email },
): String {
    standInServer()
    TntApp.getAppScope().getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
    registration().registerSync().blockingAwait()
    AccountRoutes.users[user.id] = user
    AccountRoutes.sessions[token] = user.id
    AccountRoutes.deviceTokens[registration().dSession!!] = token
    registration().putToken(token)
    registration().putIsLastAuthGid(sso)
    return token
}

/** The main screen as the app opens it for a signed-in user, once its profile screen shows. */
fun openProfile(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    MainScreenNavigator.openMainActivity(app)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    awaitMain { main.supportFragmentManager.fragments.any { it is ProfileFragment && (it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 } }
    return main
}

/** The browser's part of a web page: a call to the stand-in that does not follow redirects; the Location it leads to. */
fun redirectOf(request: Request): String =
    OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()
        .use { it.header("Location") ?: error("no redirect from ${request.url}: ${it.code}") }
