/*
 * Shows the support chat and drives one chat interactor through the fragment's life. onCreate
 * reads the arguments and builds the interactor through the Dagger component. onViewCreated wires
 * the list and the send and attach buttons, registers this screen as the interactor's listener and
 * connects; onDestroyView undoes both. Each message callback hands the full list to the adapter,
 * which redraws every row, and the inner holder reads the formats and grouping flag set in
 * onCreate on each bind. A picked file returns through onActivityResult and must pass the
 * extension check in sendFile before it reaches the interactor.
 */
package ru.eltebex.chat_gui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import ru.eltebex.chat_gui.IEltebexOnFileClickListener
import ru.eltebex.chat_sdk.di.DaggerChatComponent
import ru.eltebex.chat_sdk.domain.IEltebexChat
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexOfflineFormSettings
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.common_gui.EltebexFragment
import ru.eltebex.common_gui.EltebexResourceManager
import ru.eltebex.common_sdk.di.EltebexCustom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The support chat: the messages, a text field, send and attach. Arguments: "chatConfigurationKey"
 * (required), "rejectedFileExtensionsKey", "messagesDateFormatKey", "messageTimeFormatKey",
 * "groupAgentMessages" (an operator's name only over the first of his messages in a row). A tapped
 * file goes to the parent fragment or the activity, if it is an [IEltebexOnFileClickListener].
 */
class EltebexChatScreen : EltebexFragment(), IEltebexActionListener {

    /**
     * Assigned only in onCreate, so it must not be read before then; the host can read it to drive
     * the chat but cannot replace it.
     */
    lateinit var chat: IEltebexChat
        private set

    private var rejectedExtensions: List<String> = emptyList()
    /**
     * Both formats come from the arguments, or the defaults below, and MessageHolder.bind reads
     * them; the date format also decides where day headers fall.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var timeFormat: SimpleDateFormat
    private var groupAgentMessages = false

    private val adapter = MessagesAdapter()
    /**
     * Null before the view exists and after onDestroyView, so interactor callbacks that arrive
     * then change nothing.
     */
    private var stateView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Without a configuration the interactor cannot be built, so the fragment fails at once.
        val configuration: EltebexChatConfiguration = arguments.getParcelable("chatConfigurationKey")
            ?: throw IllegalArgumentException("chatConfigurationKey is required")
        // Lowercased once so sendFile can compare with a lowercased extension, e.g. an entry "EXE"
        // blocks both "setup.exe" and "SETUP.Exe".
        rejectedExtensions = arguments.getStringArray("rejectedFileExtensionsKey").orEmpty().map { it.lowercase() }
        dateFormat = SimpleDateFormat(arguments.getString("messagesDateFormatKey") ?: "d MMMM yyyy", Locale.getDefault())
        timeFormat = SimpleDateFormat(arguments.getString("messageTimeFormatKey") ?: "HH:mm", Locale.getDefault())
        groupAgentMessages = arguments.getBoolean("groupAgentMessages")
        // Built once per fragment instance, not per view, so it outlives view recreation while
        // each new view connects it again.
        chat = DaggerChatComponent.builder()
            .appContext(requireContext().applicationContext)
            .configuration(configuration)
            .customMessagesRepository(EltebexCustom(null))
            .build()
            .chatInteractor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned into a themed context so the layout takes the chat screen style
        // id from EltebexResourceManager rather than the host's theme.
        val themed = ContextThemeWrapper(requireContext(), EltebexResourceManager.getResourceId(R.style.Eltebex_Chat_Screen))
        return inflater.cloneInContext(themed).inflate(R.layout.eltebex_chat_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stateView = view.findViewById(R.id.eltebexChatState)
        val messages = view.findViewById<RecyclerView>(R.id.eltebexChatMessages)
        // stackFromEnd anchors the list to its bottom, so a short history sits just above the
        // input and the newest message stays last.
        messages.layoutManager = LinearLayoutManager(view.context).apply { stackFromEnd = true }
        messages.adapter = adapter
        val input = view.findViewById<EditText>(R.id.eltebexChatInput)
        view.findViewById<Button>(R.id.eltebexChatSend).setOnClickListener {
            // Trimmed, so a whitespace-only entry is neither sent nor cleared from the field.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                chat.sendMessage(text)
                input.text = null
            }
        }
        view.findViewById<Button>(R.id.eltebexChatAttach).setOnClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            // The result returns to onActivityResult under this same request code.
            startActivityForResult(pick, PICK_FILE_REQUEST)
        }
        // The listener is added before connect so events raised by the connection reach this
        // screen.
        chat.addActionListener(this)
        chat.connect()
    }

    override fun onDestroyView() {
        // Mirrors onViewCreated in reverse order, and stateView is cleared so later callbacks find
        // no view.
        chat.removeActionListener(this)
        chat.disconnect()
        stateView = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker, or one that returns no uri, sends nothing.
        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            sendFile(uri)
        }
    }

    /** A file whose extension the host rejects is not sent. */
    fun sendFile(uri: Uri) {
        // The uri's last path segment is used only when the provider gives no display name.
        val name = displayName(uri) ?: uri.lastPathSegment.orEmpty()
        // Example: "Report.Final.PDF" gives "pdf"; a name without a dot gives "", which is never
        // rejected.
        val extension = name.substringAfterLast('.', "").lowercase()
        if (extension.isNotEmpty() && extension in rejectedExtensions) {
            Toast.makeText(requireContext(), getString(R.string.eltebex_file_rejected, extension), Toast.LENGTH_LONG).show()
            return
        }
        chat.sendFile(uri)
    }

    /**
     * Null when the provider returns no cursor or an empty one; use closes the cursor in either
     * case.
     */
    private fun displayName(uri: Uri): String? =
        requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    /**
     * Called with no argument, it re-reads the interactor's full list, so each single-message
     * callback below redraws everything from chat.getMessages().
     */
    private fun refresh(messages: List<EltebexMessage> = chat.getMessages()) {
        adapter.submit(messages)
    }

    /**
     * The state line shows whichever came last: a connection state, the feedback prompt or the
     * offline text, since all three write to the same view.
     */
    override fun onConnectionState(state: EltebexConnectionState) {
        stateView?.setText(
            when (state) {
                EltebexConnectionState.CONNECTING -> R.string.eltebex_state_connecting
                EltebexConnectionState.CONNECTED -> R.string.eltebex_state_connected
                EltebexConnectionState.DISCONNECTED -> R.string.eltebex_state_disconnected
            }
        )
    }

    override fun onClientTokenReceived(token: String) = Unit

    override fun onMessagesReceived(messages: List<EltebexMessage>) = refresh(messages)

    override fun onNewMessageReceived(message: EltebexMessage) = refresh()

    override fun onMessageReceived(message: EltebexMessage) = refresh()

    override fun onMessageUpdated(message: EltebexMessage) = refresh()

    override fun onMessageRemoved() = refresh()

    override fun onFeedbackReceived() {
        stateView?.setText(R.string.eltebex_feedback_requested)
    }

    override fun onOfflineFormExpected(settings: EltebexOfflineFormSettings) {
        // The given text, or the default offline string when there is none, with the form url on a
        // second line when present.
        stateView?.text = listOfNotNull(settings.text ?: getString(R.string.eltebex_offline), settings.url).joinToString("\n")
    }

    override fun onException(exception: Exception) {
        // context is checked because an error can arrive after the fragment is detached; a null
        // exception message shows as an empty detail.
        context?.let { Toast.makeText(it, getString(R.string.eltebex_error, exception.message.orEmpty()), Toast.LENGTH_LONG).show() }
    }

    private fun openFile(message: EltebexMessage) {
        // The parent fragment is asked first and the activity only when the parent is not a
        // listener; if neither is, the tap does nothing.
        val file = message.file ?: return
        ((parentFragment as? IEltebexOnFileClickListener) ?: (activity as? IEltebexOnFileClickListener))?.onFileClick(file)
    }

    /**
     * Keeps only the last list it was given and redraws every row on each submit, so callers must
     * pass the full list, not a change.
     */
    private inner class MessagesAdapter : RecyclerView.Adapter<MessageHolder>() {
        private var items: List<EltebexMessage> = emptyList()

        fun submit(messages: List<EltebexMessage>) {
            items = messages
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.eltebex_message_item, parent, false))

        override fun onBindViewHolder(holder: MessageHolder, position: Int) {
            // getOrNull gives null for the first row, which therefore always shows its date and
            // author.
            val previous = items.getOrNull(position - 1)
            holder.bind(items[position], previous)
        }
    }

    private inner class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val date: TextView = view.findViewById(R.id.eltebexMessageDate)
        private val author: TextView = view.findViewById(R.id.eltebexMessageAuthor)
        private val text: TextView = view.findViewById(R.id.eltebexMessageText)
        private val file: Button = view.findViewById(R.id.eltebexMessageFile)
        private val time: TextView = view.findViewById(R.id.eltebexMessageTime)

        /**
         * The styles and the cleared background are applied once per holder, not on each bind.
         */
        init {
            TextViewCompat.setTextAppearance(text, EltebexResourceManager.getResourceId(R.style.Eltebex_Chat_Message_Text))
            TextViewCompat.setTextAppearance(file, EltebexResourceManager.getResourceId(R.style.Eltebex_Chat_Message_Text_Button))
            view.setBackgroundResource(0)
        }

        fun bind(message: EltebexMessage, previous: EltebexMessage?) {
            val day = dateFormat.format(Date(message.time))
            date.text = day
            // The header shows only where the formatted day changes, e.g. messages at 23:50 and
            // 00:10 on consecutive days get a header over the second, so grouping follows the
            // chosen date format.
            date.visibility = if (previous == null || dateFormat.format(Date(previous.time)) != day) View.VISIBLE else View.GONE
            // Only consecutive operator messages with equal author names, both null included, are
            // grouped; a client message between them starts a new group.
            val sameAgent = groupAgentMessages && previous != null && !previous.fromClient && !message.fromClient &&
                previous.authorName == message.authorName
            author.text = if (message.fromClient) itemView.context.getString(R.string.eltebex_you) else message.authorName.orEmpty()
            author.visibility = if (sameAgent) View.GONE else View.VISIBLE
            text.text = message.text
            text.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            file.text = message.file?.name
            file.visibility = if (message.file == null) View.GONE else View.VISIBLE
            // Reset on every bind because holders are recycled; the lambda captures this row's
            // message.
            file.setOnClickListener { openFile(message) }
            // A message not yet sent shows the sending label in place of its time.
            time.text = if (message.isSent) timeFormat.format(Date(message.time)) else itemView.context.getString(R.string.eltebex_sending)
        }
    }

    private companion object {
        /**
         * onActivityResult matches this code to pick out this screen's picker result.
         */
        const val PICK_FILE_REQUEST = 4117
    }
}
