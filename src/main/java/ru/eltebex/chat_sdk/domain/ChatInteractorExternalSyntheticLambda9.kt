/*
 * Acts on each emitted value without reading it. classId 0 calls onMessageRemoved on each of a
 * ChatInteractor's action listeners. Any other classId calls the player's playAd helper on the
 * receiver.
 */
package ru.eltebex.chat_sdk.domain

import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.renritec.rutubeplayer.player.controller.ads.google.GoogleImaAdPlayer
import ru.eltebex.chat_sdk.entity.IEltebexActionListener

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExternalSyntheticLambda9(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                // The listener list is fetched again on every call, and the thread is blocked
                // until it arrives.
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onMessageRemoved()
                }
            }
            else -> GoogleImaAdPlayer.`playAd$lambda-1`(receiver as GoogleImaAdPlayer)
        }
    }
}
