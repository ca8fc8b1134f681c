/*
 * Forwards each emitted EltebexMessage to onMessageUpdated on every listener returned by the
 * interactor given at construction.
 */
package ru.eltebex.chat_sdk.domain

import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexMessage

class ChatInteractorMessageUpdatedConsumer(
    @JvmField val interactor: ChatInteractor
) : Consumer<Any> {
    override fun accept(obj: Any) {
        // A value of any other type throws ClassCastException.
        val message = obj as EltebexMessage
        val listeners: Iterable<IEltebexActionListener> =
            runBlocking { interactor.getActionListeners() }
        for (listener in listeners) {
            listener.onMessageUpdated(message)
        }
    }
}
