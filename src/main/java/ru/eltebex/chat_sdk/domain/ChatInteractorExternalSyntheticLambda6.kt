/*
 * Dispatches by classId. With 0 it passes one EltebexMessage to onNewMessageReceived on each of a
 * ChatInteractor's action listeners. With 1 it calls the detail presenter's loadDetail helper. Any
 * other value hands obj to a search presenter as a List of unchecked element type. Receiver and
 * obj types are checked only by the casts in each branch.
 */
package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailPresenter
import com.renleria.tntclub.screens.video.presentation.search.VideoProjectSearchPresenter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexMessage

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExternalSyntheticLambda6(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val message = obj as EltebexMessage
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onNewMessageReceived(message)
                }
            }
            // obj is not read, so only the arrival of a value triggers this call.
            1 -> DetailPresenter.`loadDetail$lambda-1`(receiver as DetailPresenter)
            else -> VideoProjectSearchPresenter.`search$lambda-0`(
                receiver as VideoProjectSearchPresenter,
                obj as List<*>
            )
        }
    }
}
