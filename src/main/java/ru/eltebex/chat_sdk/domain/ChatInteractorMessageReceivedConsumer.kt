package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailPresenter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexMessage

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorMessageReceivedConsumer(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    /**
     * classId 0 notifies listeners with a EltebexMessage. Any other value expects a String and
     * opens person detail.
     */
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val message = obj as EltebexMessage
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    // Listeners are fetched again, blocking, for every received message.
                    listener.onMessageReceived(message)
                }
            }
            else -> (receiver as ProjectDetailPresenter).openPersonDetail(obj as String)
        }
    }
}
