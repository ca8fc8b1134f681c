/*
 * Drives the feedback flow under Robolectric. The first test reaches the feedback activity by
 * tapping the profile list's feedback row, fills the form, attaches a picture through a gallery
 * intent and checks what AccountRoutes recorded. The second test starts the activity directly and
 * watches the send button's clickability follow the form's validity. Both call signedIn() first
 * and wait until the file list holds one entry before choosing the topic through
 * chooseMyAccountTopic. That helper opens the topic sheet and closes it with id "4", the value the
 * first test later expects as categoryId.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renleria.thtclub.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.FeedBackFragment
import com.renleria.tntclub.featureprofile.mainscreen.ProfileFragment
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.FeedBackDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.parts.AccountRoutes
import testing.all
import testing.awaitMain
import testing.openProfile
import testing.signedIn
import java.io.File

/** The profile's feedback item; the form, with a picture from the gallery, reaches the support desk with its upload. */
@RunWith(RobolectricTestRunner::class)
class FeedBackJobTest {

    /** The user picks the "My account" topic from the topic sheet. */
    private fun chooseMyAccountTopic(fragment: FeedBackFragment) {
        // requireView throws if the fragment's view does not exist yet, so this helper only works
        // after the activity has been set up.
        val view = fragment.requireView()
        view.findViewById<TextView>(R.id.feedBackTopic).performClick()
        // The sheet is added after the click, not during it, so the tag lookup is polled on the
        // main looper; casting before it appears would fail on null.
        awaitMain { fragment.childFragmentManager.findFragmentByTag("ProfileBottomSheetDialog") != null }
        (fragment.childFragmentManager.findFragmentByTag("ProfileBottomSheetDialog") as FeedBackDialog).closeDialog("4")
        // Waiting for the label confirms that the fragment applied the topic chosen by the id
        // passed to closeDialog.
        awaitMain { view.findViewById<TextView>(R.id.feedBackTopic).text == "My account" }
    }

    @Test
    fun aMessageWithAPictureIsSent() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        // Granting READ_EXTERNAL_STORAGE before the flow starts makes the shadow application
        // report it as held whenever the app checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The host's gallery app, which answers ACTION_GET_CONTENT for images.
        val gallery = ComponentName("host.gallery", "host.gallery.Gallery")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery,
            IntentFilter(Intent.ACTION_GET_CONTENT, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val main = openProfile()
        val rows = main.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The feedback row sits near the end of the list, so scrolling to the last position and
        // idling the looper gets it bound and its TextView findable.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The TextView need not be the clickable part of the row, so the loop walks up the parents
        // until it reaches a view with a click listener.
        var row: View = rows.all<TextView>().first { it.text == main.getString(R.string.profile_feed_back) }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The click only records the started intent; building the activity from that intent gives
        // it the same extras the app sent.
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.feed_back_fragment_container) as FeedBackFragment
        val view = fragment.requireView()
        val files = view.findViewById<RecyclerView>(R.id.filesList)
        // The list starts with one entry, the "add a file" row clicked below, and the form is only
        // used once it is bound.
        awaitMain { files.adapter?.itemCount == 1 }
        chooseMyAccountTopic(fragment)
        // A message under 30 characters is flagged when the user moves on to the e-mail.
        val message = view.findViewById<EditText>(R.id.feedBackMessageEdText)
        // Focus moves from the message to the e-mail field to trigger the length check; the
        // 18-character text is below 30, so the layout shows the error.
        message.requestFocus()
        message.setText("The city is wrong.")
        view.findViewById<EditText>(R.id.feedBackEmailEdText).requestFocus()
        assertEquals("The message is too short", view.findViewById<TextInputLayout>(R.id.feedBackMessageInLay).error?.toString())
        // The 45-character message passes the limit.
        message.setText("I can not change the city in my profile data.")
        view.findViewById<EditText>(R.id.feedBackEmailEdText).setText("anna@example.com")

        // The "add a file" row opens the gallery; the user picks a picture there.
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Kept outside the lambda so that the intent that matched can be answered later with
        // receiveResult.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Robolectric hands back the latest start for a result (the app's own launches are among them).
        awaitMain { started = shadowOf(activity).peekNextStartedActivityForResult(); started?.intent?.action == Intent.ACTION_GET_CONTENT }
        // A small file in the activity's cache directory plays the picked picture; its bytes are
        // kept to compare with what the server stored.
        val picture = File(activity.cacheDir, "screen.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        // receiveResult needs the exact intent the activity started, which is why started was
        // kept; RESULT_OK with a file Uri is the gallery's answer.
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // After the pick the list holds the add row plus the picture, so a count of two means the
        // attachment was accepted.
        awaitMain { files.adapter!!.itemCount == 2 }

        view.findViewById<View>(R.id.feedBackSendBtn).performClick()
        // Sending completes asynchronously, so the check polls until the server has a record;
        // single() then fails if more than one message was sent.
        awaitMain { AccountRoutes.feedback.isNotEmpty() }
        val sent = AccountRoutes.feedback.single()
        assertEquals("4", sent["categoryId"])
        assertEquals("anna@example.com", sent["email"])
        // The feedback's "image" field is a key into the uploads map; equal bytes prove the
        // uploaded content is the picked file.
        assertArrayEquals(picture.readBytes(), AccountRoutes.uploads.getValue(sent["image"]!!).bytes)
    }

    @Test
    fun theSendButtonTurnsOffAgainForAShortenedMessageOrAWrongEmail() {
        signedIn()
        // Built without an intent, so the activity opens as if launched directly, without the
        // profile screen before it.
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.feed_back_fragment_container) as FeedBackFragment
        val view = fragment.requireView()
        awaitMain { view.findViewById<RecyclerView>(R.id.filesList).adapter?.itemCount == 1 }
        chooseMyAccountTopic(fragment)
        val message = view.findViewById<EditText>(R.id.feedBackMessageEdText)
        val email = view.findViewById<EditText>(R.id.feedBackEmailEdText)
        val send = view.findViewById<View>(R.id.feedBackSendBtn)
        message.setText("I can not change the city in my profile data.")
        email.setText("anna@example.com")
        // With a topic, a long enough message and a valid address the button is clickable; the
        // steps below check that it turns off again.
        assertTrue(send.isClickable)

        // Shortening the message again with no change of focus disables the button, so its state
        // follows each text change.
        message.setText("The city is wrong.")
        assertFalse(send.isClickable)
        message.setText("I can not change the city in my profile data.")
        // An address without "@" fails the e-mail check even though the message is valid.
        email.setText("anna.example.com")
        assertFalse(send.isClickable)
    }
}
