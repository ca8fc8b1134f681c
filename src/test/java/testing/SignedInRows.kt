package testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.repository.RegistrationRepository
import org.json.JSONObject
import stubserver.parts.AccountRoutes
import stubserver.parts.StartRoutes

/** The row at adapter [position] of this list, scrolled into view and laid out. */
fun RecyclerView.rowAt(position: Int): View {
    require(position >= 0) { "no such row" }
    scrollToPosition(position)
    awaitMain { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * A user signed in with [token] (after standInServer()): a user the stand-in's profile knows, its token
 * where the app's RegistrationRepository keeps it.
 */
fun signedIn(token: String) {
    val user = AccountRoutes.User(AccountRoutes.users.size + 1)
    AccountRoutes.users[user.id] = user
    AccountRoutes.sessions[token] = user.id
    StartRoutes.users[token] = JSONObject().put("id", user.id).put("displayName", "user ${user.id}").put("token", token)
    TntApp.getAppScope().getInstance(RegistrationRepository::class.java).putToken(token)
}
