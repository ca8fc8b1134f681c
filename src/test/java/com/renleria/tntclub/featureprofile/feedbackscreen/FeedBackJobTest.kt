package com.renleria.tntclub.featureprofile.feedbackscreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.FeedBackFragment
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.FeedBackDialog
import com.renleria.tntclub.domain.repository.RegistrationRepository
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.parts.AccountRoutes
import testing.AccountHost
import testing.awaitMain
import java.io.File

/** Job 22: the feedback form, with a picture from the gallery, reaches the support desk with its upload. */
@RunWith(RobolectricTestRunner::class)
class FeedBackJobTest {

    @Before
    fun start() {
        AccountHost.start()
        shadowOf(AccountHost.app as android.app.Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The host's gallery app, which answers ACTION_GET_CONTENT for images.
        val gallery = ComponentName("host.gallery", "host.gallery.Gallery")
        shadowOf(AccountHost.app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(AccountHost.app.packageManager).addIntentFilterForActivity(gallery,
            IntentFilter(Intent.ACTION_GET_CONTENT, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun aMessageWithAPictureIsSent() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.feed_back_fragment_container) as FeedBackFragment
        val view = fragment.requireView()
        val files = view.findViewById<RecyclerView>(R.id.filesList)
        awaitMain { files.adapter?.itemCount == 1 }

        view.findViewById<TextView>(R.id.feedBackTopic).performClick()
        AccountHost.idle()
        (fragment.childFragmentManager.findFragmentByTag("ProfileBottomSheetDialog") as FeedBackDialog).closeDialog("4")
        AccountHost.idle()
        assertEquals("My account", view.findViewById<TextView>(R.id.feedBackTopic).text.toString())
        view.findViewById<EditText>(R.id.feedBackMessageEdText).setText("I can not change the city in my profile data.")
        view.findViewById<EditText>(R.id.feedBackEmailEdText).setText("anna@example.com")

        // The "add a file" row opens the gallery; the user picks a picture there.
        files.measure(0, 0); files.layout(0, 0, 1000, 1000)
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        awaitMain { started = shadowOf(activity).nextStartedActivityForResult; started != null }
        val pick = started!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = File(activity.cacheDir, "screen.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AccountHost.idle()
        assertEquals(2, files.adapter!!.itemCount)

        view.findViewById<android.view.View>(R.id.feedBackSendBtn).performClick()
        // The main looper runs until the desk has the message, and no further: the success dialog
        // that follows needs the dialog view-holder factory (TntDialogViewHolderFactoryImpl), which
        // is not in the build yet.
        val end = System.currentTimeMillis() + 10_000
        while (AccountRoutes.feedback.isEmpty() && System.currentTimeMillis() < end) { AccountHost.idle(); Thread.sleep(5) }
        val sent = AccountRoutes.feedback.single()
        assertEquals("4", sent["categoryId"])
        assertEquals("anna@example.com", sent["email"])
        assertArrayEquals(picture.readBytes(), AccountRoutes.uploads.getValue(sent["image"]!!).bytes)
    }
}
