package com.renleria.tntclub.featureprofile.mainscreen

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.parts.AccountRoutes
import testing.awaitMain
import testing.standInServer

/** Job 19: the new profile screen, opened as the app opens it after a sign-in (the "profile" menu item), shows the user's data. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenJobTest {

    @Test
    fun theProfileOpensFromTheMainScreenWithTheUsersData() {
        standInServer()
        val user = AccountRoutes.User(1).apply { firstName = "Anna"; displayName = "anna"; city = "Kazan" }
        AccountRoutes.users[user.id] = user
        AccountRoutes.sessions["token-1"] = user.id
        val scope = TntApp.getAppScope()
        scope.getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
        scope.getInstance(RegistrationRepository::class.java).putToken("token-1")

        val app = RuntimeEnvironment.getApplication()
        MainScreenNavigator.openMainActivity(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        awaitMain { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view?.findViewById<TextView>(R.id.tvProfileHeaderName)?.text == "Anna" } }
        val screen = main.supportFragmentManager.fragments.single { it is ProfileFragment }.requireView()
        assertEquals("Kazan", screen.findViewById<TextView>(R.id.tvProfileHeaderCity).text.toString())
    }
}
