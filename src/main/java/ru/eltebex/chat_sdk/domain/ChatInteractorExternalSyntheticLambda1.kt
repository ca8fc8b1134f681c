/*
 * Dispatches by classId. With 0 it hands an EltebexConnectionState to each action listener of a
 * ChatInteractor. With 1 it saves a Signature through LoyaltyPersistWorker. Any other value calls
 * the presenter's loadCategory helper and ignores obj. The casts must match the classId given at
 * construction, or accept throws ClassCastException.
 */
package ru.eltebex.chat_sdk.domain

import com.renleria.repository.loyalty.persist.LoyaltyPersistWorker
import com.renleria.tntclub.domain.loyalty.models.signatures.Signature
import com.renleria.tntclub.screens.megafon.presenters.MegafonVideoCategoryPresenter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexConnectionState

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExternalSyntheticLambda1(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val state = obj as EltebexConnectionState
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onConnectionState(state)
                }
            }
            1 -> (receiver as LoyaltyPersistWorker).saveSignature(obj as Signature)
            else -> MegafonVideoCategoryPresenter.`loadCategory$lambda-1`(
                receiver as MegafonVideoCategoryPresenter
            )
        }
    }
}
