/*
 * Drives the support chat end to end under Robolectric against StubServer. It opens the support
 * menu screen, waits for its embedded EltebexChatScreen to report connected, and sends a message
 * through the chat's input and send button. It then checks that EltebexChatRoutes stored that
 * message under a guest conversation key. Finally the operator answers on that key, and the test
 * waits for the message list to show both texts in order.
 */
package com.renleria.tntclub.featuresupport

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltebex.chat_gui.chat.EltebexChatScreen
import stubserver.parts.EltebexChatRoutes
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.standInServer

/** The support chat, as the config's menu item opens it with the config's chat server. */
@RunWith(RobolectricTestRunner::class)
class SupportChatJobTest {

    @Test
    fun aGuestWritesToSupportAndReadsTheAnswer() {
        standInServer()
        val main = openMenuScreen("SupportFragment")
        val support = main.screen as SupportFragment
        // The chat screen arrives as a child fragment after the support screen starts, so the test
        // polls until exactly one child fragment exists and it is the chat.
        awaitMain { support.childFragmentManager.fragments.singleOrNull() is EltebexChatScreen }
        val chat = support.childFragmentManager.fragments.single() as EltebexChatScreen
        // Sending waits until the state label's text equals the connected string resource.
        awaitMain { chat.requireView().findViewById<TextView>(R.id.eltebexChatState).text == chat.getString(R.string.eltebex_state_connected) }

        chat.requireView().findViewById<EditText>(R.id.eltebexChatInput).setText("Where is my prize?")
        chat.requireView().findViewById<TextView>(R.id.eltebexChatSend).performClick()
        // One conversation holding one message means the server got exactly this send; the test
        // learns the key only afterwards, from the map.
        awaitMain { EltebexChatRoutes.conversations.values.singleOrNull()?.size == 1 }
        val key = EltebexChatRoutes.conversations.keys.single()
        // The key is also the failure message, so a wrong prefix shows the actual key.
        assertTrue(key, key.startsWith("club/support/guest-"))
        assertEquals("Where is my prize?", EltebexChatRoutes.conversations.getValue(key).single().getString("text"))

        EltebexChatRoutes.operatorSays(key, "It is on its way")
        val messages = chat.requireView().findViewById<RecyclerView>(R.id.eltebexChatMessages)
        // Two adapter items: the sent question and the answer that operatorSays added to the same
        // conversation.
        awaitMain { messages.adapter!!.itemCount == 2 }
        assertEquals(listOf("Where is my prize?", "It is on its way"), chat.chat.getMessages().map { it.text })
    }
}
