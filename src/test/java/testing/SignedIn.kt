package testing

import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.repository.RegistrationRepository
import stubserver.parts.StartRoutes

/**
 * A signed-in user, as the log-in leaves one: the app's device registered with the stand-in server,
 * a user logged in on it, and the token where the app keeps it. Returns the token.
 */
fun signedIn(name: String = "Voter"): String {
    val registration = TntApp.getAppScope().getInstance(RegistrationRepository::class.java)
    registration.registerSync().blockingAwait()
    return StartRoutes.logIn(registration.dSession!!, name).also { registration.putToken(it) }
}
