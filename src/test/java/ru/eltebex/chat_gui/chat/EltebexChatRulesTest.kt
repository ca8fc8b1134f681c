/*
 * Hosts EltebexChatScreen in a plain FragmentActivity, with a configuration that points at the
 * stub server's eltebex path, and checks attachments and the history kept on the device. open
 * builds the activity and the fragment with its arguments and can wait until the state label reads
 * connected. attach taps the attach button and answers the picker intent with a file URI. Because
 * open replaces controller and screen, a test destroys its current activity before opening the
 * next, and close destroys the last one if any was created.
 */
package ru.eltebex.chat_gui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import stubserver.StubServer
import stubserver.parts.EltebexChatRoutes
import testing.awaitMain
import java.io.File

/**
 * The support chat's rules: a file that the host rejects or that the server refuses is not sent,
 * and the history kept on the device is the client's own (a signed-in user does not see a guest's).
 */
@RunWith(RobolectricTestRunner::class)
class EltebexChatRulesTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var screen: EltebexChatScreen

    @Before
    fun start() {
        StubServer.start()
        StubServer.reset()
    }

    @After
    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /**
     * A null clientToken opens the chat as a guest, rejected lists file extensions the screen
     * refuses, and awaitConnected = false lets a test read the screen before the server answers.
     */
    private fun open(clientToken: String?, rejected: Array<String> = arrayOf(), awaitConnected: Boolean = true) {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen = EltebexChatScreen().apply {
            arguments = Bundle().apply {
                // The server url, two names and the token; the two names come back as the first
                // parts of the conversation key "club/support/...".
                putParcelable("chatConfigurationKey", EltebexChatConfiguration(StubServer.baseUrl() + "eltebex", "club", "support", clientToken))
                putStringArray("rejectedFileExtensionsKey", rejected)
                putBoolean("groupAgentMessages", true)
            }
        }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Compared with the string resource, so this waits on the label's text, not on any
        // connection flag.
        if (awaitConnected) awaitMain { state() == screen.getString(R.string.eltebex_state_connected) }
    }

    private fun state() = screen.requireView().findViewById<TextView>(R.id.eltebexChatState).text.toString()

    private fun messages() = screen.requireView().findViewById<RecyclerView>(R.id.eltebexChatMessages)

    /** Taps attach and answers the file picker with [file], as the host's picker would. */
    private fun attach(file: File) {
        screen.requireView().findViewById<Button>(R.id.eltebexChatAttach).performClick()
        // The attach tap must start an activity for a result; nextStartedActivityForResult takes
        // that request.
        val pick = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun file(name: String, bytes: ByteArray) =
        File(controller.get().cacheDir, name).apply { writeBytes(bytes) }

    @Test
    fun aFileThatTheServerRefusesIsReportedAndNotSent() {
        open("Anna")
        // A zero-byte file, which the assertions below expect the server to refuse with status
        // 400.
        attach(file("empty.txt", ByteArray(0)))

        awaitMain { ShadowToast.getLatestToast() != null }
        // The toast carries the HTTP status, so "400" must appear in its text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400"))
        assertEquals(0, messages().adapter!!.itemCount)
        // No message row appeared, and the stub's file route stored nothing.
        assertTrue(EltebexChatRoutes.files.isEmpty())
    }

    @Test
    fun aFileOfARejectedTypeIsNotUploaded() {
        // The rejected list holds "EXE" while the file ends in ".exe" and the toast names "exe",
        // so the expected match ignores case.
        open("Anna", rejected = arrayOf("EXE"))
        attach(file("setup.exe", byteArrayOf(1, 2, 3)))
        // Runs pending main-thread work before the toast is read; there is no server reply to wait
        // for here.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.eltebex_file_rejected, "exe"), ShadowToast.getTextOfLatestToast())
        // No request under /eltebex/upload reached the stub, so the file is refused before any
        // upload.
        assertTrue(StubServer.router.received.none { it.path!!.startsWith("/eltebex/upload") })
    }

    @Test
    fun theCachedHistoryIsTheClientsOwn() {
        open(null)
        // A guest message; the wait below holds once it is the single message and is marked sent.
        screen.chat.sendMessage("guest question")
        awaitMain { screen.chat.getMessages().singleOrNull()?.isSent == true }
        // Destroyed, so the next open gets a fresh activity and fragment whose history can come
        // only from the cache.
        controller.pause().stop().destroy()

        // Shown from the cache as the screen opens, before the server answers.
        open("Anna", awaitConnected = false)
        // The signed-in client sees nothing from the guest's cache.
        assertEquals(0, messages().adapter!!.itemCount)
        controller.pause().stop().destroy()
        // Reopening as the guest shows the one cached message.
        open(null, awaitConnected = false)
        assertEquals(1, messages().adapter!!.itemCount)
        assertEquals(listOf("guest question"), screen.chat.getMessages().map { it.text })
        // Exactly one conversation exists on the server, the guest's, keyed by the two
        // configuration names and "guest-" followed by the stored client id.
        assertEquals(setOf("club/support/guest-" + clientIdOf()), EltebexChatRoutes.conversations.keys)
    }

    /**
     * Reads the id that the SDK stored in its "eltebex_chat_sdk" preferences; mode 0 is
     * MODE_PRIVATE, and !! fails the test when no id was stored.
     */
    private fun clientIdOf(): String =
        controller.get().getSharedPreferences("eltebex_chat_sdk", 0).getString("clientId", null)!!
}
