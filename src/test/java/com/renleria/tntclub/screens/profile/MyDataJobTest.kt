/*
 * Exercises the profile's my-data screen against the stub server. Each test signs a user in with
 * signedIn, builds MyDataActivity or CitySearchActivity through Robolectric, and waits with
 * awaitMain for data loaded from the server. The first test walks from MainActivity's profile list
 * to the edit screen, through the city search and its result back into the form, and saves a
 * nickname. The others cover a save refused with 401, a city search that fails and then works once
 * the session returns, and a birthday shown in a zone behind UTC. AccountRoutes' users and
 * sessions are changed directly to shape the server's answers.
 */
package com.renleria.tntclub.screens.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import com.renleria.tntclub.screens.profile.my_data.MyDataActivity
import com.renleria.tntclub.screens.profile.my_data.city_search.CitySearchActivity
import com.renleria.tntclub.ui.ErrorAlert
import com.renleria.tntclub.ui.MaterialProgressDialog
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.parts.AccountRoutes
import testing.awaitMain
import testing.signedIn

/** The old profile's "My data" row opens the my-data edit with the user's data; a city is found by the search, and a new nickname is saved. */
@RunWith(RobolectricTestRunner::class)
class MyDataJobTest {

    /** The row of [list] whose [textId] view reads [text], once it is laid out. */
    private fun rowOf(list: RecyclerView, textId: Int, text: String): View? {
        // A RecyclerView creates child rows only after measure and layout. The 1080 by 4000 box is
        // tall enough for the rows these tests seek. Only laid-out children are searched, so a row
        // outside that box gives null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

    @Test
    fun theOldProfileOpensMyDataWhereACityIsFoundAndTheNicknameSaved() {
        // The user object is kept because the final assertion reads its displayName, which the
        // server's handling of the save changes on this same object.
        val user = AccountRoutes.User(1).apply { firstName = "Anna"; displayName = "anna"; email = "anna@example.com"; city = "Kazan"; cityFiasId = "93b3df57-4c89-44df-ac42-96f05e9cd3b9" }
        signedIn(user = user)

        val app = RuntimeEnvironment.getApplication()
        // The main screen starts as the app starts it. commitNow then puts the profile fragment in
        // the main frame at once, so its list exists before the wait.
        MainScreenNavigator.openMainActivity(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.supportFragmentManager.beginTransaction().replace(R.id.main_frame, ProfileFragment()).commitNow()
        val rows = main.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { rowOf(rows, R.id.title_text_view, "My data") != null }
        rowOf(rows, R.id.title_text_view, "My data")!!.performClick()
        // The row's click starts MyDataActivity, and building it from the recorded intent runs it
        // as the row opened it.
        val myData = Robolectric.buildActivity(MyDataActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The name field reads Anna only after the user's data has come from the server. This
        // marks the load as done before the other fields are read.
        awaitMain { myData.findViewById<EditText>(R.id.name_edit_text).text.toString() == "Anna" }
        assertEquals("anna@example.com", myData.findViewById<EditText>(R.id.mail_edit_text).text.toString())
        assertEquals("Kazan", myData.findViewById<EditText>(R.id.city_edit_text).text.toString())
        assertEquals(listOf("ID", "Name", "Last name", "Birthday", "Country"),
            listOf(R.id.passmediaid_text_input, R.id.name_text_input, R.id.second_name_text_input, R.id.birthday_text_input, R.id.country_text_input)
                .map { myData.findViewById<TextInputLayout>(it).hint.toString() })

        // Tapping the city field starts the search for a result. The started intent is kept
        // because receiveResult needs it to route the answer back.
        myData.findViewById<EditText>(R.id.city_edit_text).performClick()
        val started = shadowOf(myData).nextStartedActivityForResult
        val search = Robolectric.buildActivity(CitySearchActivity::class.java, started.intent).setup().get()
        // Typing the prefix leads to the suggestion request. The wait lasts until Novosibirsk
        // appears among the laid-out rows.
        search.findViewById<EditText>(R.id.city_view_edit_text).setText("Novo")
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { rowOf(found, R.id.city_text_view, "Novosibirsk") != null }
        rowOf(found, R.id.city_text_view, "Novosibirsk")!!.performClick()
        // Picking a row sets RESULT_OK on the search activity. receiveResult then hands the
        // search's result intent to the edit screen, which fills in the city.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(myData).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("Novosibirsk", myData.findViewById<EditText>(R.id.city_edit_text).text.toString())

        myData.findViewById<EditText>(R.id.nick_edit_text).setText("annie")
        // The done item saves. The screen finishes only after the save, and only then is the
        // stored displayName checked.
        shadowOf(myData).clickMenuItem(R.id.done)
        awaitMain { myData.isFinishing }
        assertEquals("annie", user.displayName)
    }

    @Test
    fun aSaveTheServerRefusesClosesTheSpinnerAndShowsTheError() {
        // signedIn with no arguments gives a user whose first name is Anna, as the wait below
        // requires.
        signedIn()
        val myData = Robolectric.buildActivity(MyDataActivity::class.java).setup().get()
        awaitMain { myData.findViewById<EditText>(R.id.name_edit_text).text.toString() == "Anna" }
        AccountRoutes.sessions.clear() // the session has ended on the server: the save is answered 401
        shadowOf(myData).clickMenuItem(R.id.done)
        // The error dialog appearing with no progress dialog still showing proves the failure path
        // dismissed the spinner.
        awaitMain { ShadowDialog.getLatestDialog() is ErrorAlert }
        assertTrue(ShadowDialog.getShownDialogs().none { it is MaterialProgressDialog && it.isShowing })
    }

    @Test
    fun aCitySearchTheServerRefusesLeavesTheNextSearchWorking() {
        // The token is kept so the same session can be restored later with signedIn(token).
        val token = signedIn()
        AccountRoutes.sessions.remove(token) // the session has ended: the first search, of the empty text, fails with 401
        val search = Robolectric.buildActivity(CitySearchActivity::class.java).setup().get()
        // Waits until the stub server has received the suggest request, so the failing first
        // search has really been sent.
        awaitMain { StubServer.router.received.any { it.requestUrl?.encodedPath == "/api/mobile/core/user/profile/city/suggest" } }
        // The sleep gives the failed response time to arrive. Idling the main looper then handles
        // its error before the session returns.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        // The session is restored under the same token. The next search must then show rows,
        // proving the failure did not stop later searches.
        signedIn(token)
        search.findViewById<EditText>(R.id.city_view_edit_text).setText("Novo")
        awaitMain { rowOf(search.findViewById(R.id.recycler_view), R.id.city_text_view, "Novosibirsk") != null }
    }

    @Test
    fun theBirthdayShowsTheSameDayWestOfUtc() {
        // The default zone is saved and restored in finally, so later tests in the same JVM keep
        // their zone even if this one fails.
        val zone = TimeZone.getDefault()
        // New York is behind UTC, so midnight UTC on 1 January 2000 is still the evening of 31
        // December there. The screen must still show the first.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            signedIn(user = AccountRoutes.User(1).apply { firstName = "Anna"; birthday = 946684800000 }) // 1 January 2000, as the picker stores it
            val myData = Robolectric.buildActivity(MyDataActivity::class.java).setup().get()
            val birthday = myData.findViewById<EditText>(R.id.birthday_edit_text)
            awaitMain { birthday.text.isNotEmpty() }
            assertEquals("01 January 2000", birthday.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
