package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailPresenter
import com.renleria.tntclub.screens.megafon.presenters.MegafonVideoCategoryPresenter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexMessage

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExternalSyntheticLambda5(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    /**
     * classId 2 or higher takes the else branch, which expects a Throwable.
     */
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                // Only List itself is checked here. An element of another type fails later, when
                // it is read as EltebexMessage.
                @Suppress("UNCHECKED_CAST")
                val messages = obj as List<EltebexMessage>
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onMessagesReceived(messages)
                }
            }
            // obj is ignored; only the presenter is passed on.
            1 -> OfferDetailPresenter.`loadOffer$lambda-1`(receiver as OfferDetailPresenter)
            else -> MegafonVideoCategoryPresenter.`loadCategory$lambda-2`(
                receiver as MegafonVideoCategoryPresenter,
                obj as Throwable
            )
        }
    }
}
