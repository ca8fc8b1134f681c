package com.renleria.tntclub.screens.profile

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.profile.my_data.MyDataActivity
import com.renleria.tntclub.screens.profile.my_data.city_search.CitySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.parts.AccountRoutes
import testing.awaitMain
import testing.standInServer

/** Job 20: the old profile's "My data" row opens the my-data edit; its city field searches the cities, and a new nickname is saved. */
@RunWith(RobolectricTestRunner::class)
class MyDataJobTest {

    @Test
    fun theOldProfileOpensMyDataWhereACityIsFoundAndTheNicknameSaved() {
        standInServer()
        val user = AccountRoutes.User(1).apply { firstName = "Anna"; displayName = "anna" }
        AccountRoutes.users[user.id] = user
        AccountRoutes.sessions["token-1"] = user.id
        val scope = TntApp.getAppScope()
        scope.getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
        scope.getInstance(RegistrationRepository::class.java).putToken("token-1")

        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        host.setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()
        val rows = host.get().findViewById<RecyclerView>(R.id.recycler_view)
        lateinit var myDataRow: android.view.View
        awaitMain {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title_text_view)?.text == "My data" }?.also { myDataRow = it } != null
        }
        myDataRow.performClick()
        val myData = Robolectric.buildActivity(MyDataActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        awaitMain { myData.findViewById<EditText>(R.id.name_edit_text).text.toString() == "Anna" }

        myData.findViewById<EditText>(R.id.city_edit_text).performClick()
        val started = shadowOf(myData).nextStartedActivityForResult
        val search = Robolectric.buildActivity(CitySearchActivity::class.java, started.intent).setup().get()
        search.findViewById<EditText>(R.id.city_view_edit_text).setText("Novo")
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain {
            found.measure(0, 0); found.layout(0, 0, 1080, 4000)
            (0 until found.childCount).any { found.getChildAt(it).findViewById<TextView>(R.id.city_text_view)?.text == "Novosibirsk" }
        }
        (0 until found.childCount).map { found.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.city_text_view)?.text == "Novosibirsk" }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(myData).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("Novosibirsk", myData.findViewById<EditText>(R.id.city_edit_text).text.toString())

        myData.findViewById<EditText>(R.id.nick_edit_text).setText("annie")
        shadowOf(myData).clickMenuItem(R.id.done)
        awaitMain { user.displayName == "annie" }
    }
}
