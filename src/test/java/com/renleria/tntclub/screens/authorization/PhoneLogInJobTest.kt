/*
 * Walks a new user through phone sign-in in AuthorizationActivity: the phone with the agreement
 * checked, the SMS method, a code that arrives as an incoming SMS, then the e-mail and name
 * stages. The current stage is whatever fragment sits in main_frame. Each step therefore acts on
 * that fragment's view and polls until the next stage's fragment replaces it. At the end the
 * activity must finish, and the single user held by AccountRoutes must carry the given e-mail and
 * name.
 */
package com.renleria.tntclub.screens.authorization

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragment
import com.renleria.tntclub.screens.authorization.mail_stage.MailStageFragment
import com.renleria.tntclub.screens.authorization.name_stage.NameStageFragment
import com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.parts.AccountRoutes
import testing.awaitMain
import testing.deliverSms
import testing.standInServer

/** Log in with a phone, the code arriving by SMS, then the e-mail and name stages. */
@RunWith(RobolectricTestRunner::class)
class PhoneLogInJobTest {

    @Test
    fun aNewUserSignsInWithThePhoneAndTheSmsCodeThenGivesMailAndName() {
        standInServer()
        // The config is loaded and awaited first, so the sign-in screens find it when the activity
        // starts.
        TntApp.getAppScope().getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java,
            Intent(app, AuthorizationActivity::class.java).putExtra("fromSplash", false)).setup().get()
        // Both helpers read the fragment again on every call, because each stage replaces the
        // fragment and its view.
        fun stage(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_frame)
        fun view(): View = stage()!!.requireView()

        view().findViewById<EditText>(R.id.edit_text).setText("9001234567")
        // The agreement box is checked before next is pressed.
        view().findViewById<CheckBox>(R.id.agreement_check_box).isChecked = true
        view().findViewById<View>(R.id.next_button).performClick()
        awaitMain { stage() is SelectAuthMethodFragment }

        view().findViewById<View>(R.id.reg_sms_layout).performClick()
        awaitMain { stage() is EnterCodeStageFragment }
        // Exactly one SMS was sent; the number it went to is the ten typed digits with a 7 in
        // front.
        val sms = AccountRoutes.smsOutbox.single()
        assertEquals("79001234567", sms.phone)
        // The code is never typed: deliverSms hands the app the SMS's sender and text, and the
        // code stage must read it from there to move on.
        deliverSms(app, sms.sender, sms.text)
        awaitMain { stage() is MailStageFragment }

        view().findViewById<EditText>(R.id.mail_edit_text).setText("anna@example.com")
        view().findViewById<View>(R.id.next_button).performClick()
        awaitMain { stage() is NameStageFragment }

        view().findViewById<EditText>(R.id.name_edit_text).setText("Anna")
        view().findViewById<View>(R.id.next_button).performClick()
        // A finishing activity marks the end of sign-in.
        awaitMain { activity.isFinishing }

        val user = AccountRoutes.users.values.single()
        assertEquals("anna@example.com", user.email)
        assertEquals("Anna", user.firstName)
    }
}
