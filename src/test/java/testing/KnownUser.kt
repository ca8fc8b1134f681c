package testing

import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.repository.RegistrationRepository
import org.json.JSONObject
import stubserver.parts.StartRoutes

/**
 * Signs in a user whom the stand-in knows (its short profile answers to [token]), putting the token
 * where the app's RegistrationRepository keeps it: with a token the stand-in doesn't know,
 * MainActivity's profile check meets a 401 and the app logs the user out. Call after standInServer().
 */
fun signInKnownUser(token: String) {
    StartRoutes.users[token] = JSONObject().put("id", 1).put("displayName", "Ann").put("token", token)
    TntApp.getAppScope().getInstance(RegistrationRepository::class.java).putToken(token)
}
