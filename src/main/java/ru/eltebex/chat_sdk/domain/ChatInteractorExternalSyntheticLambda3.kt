/*
 * Selects a handler by classId. With 0 it calls onFeedbackReceived on each of a ChatInteractor's
 * action listeners without reading obj. With 1 it passes obj as a String to the logout presenter's
 * recordLogOut helper. Any other value runs MraidAdsController.onTick and also ignores obj.
 */
package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.featureprofile.logout.GidLogOutPresenter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.MraidAdsController
import ru.eltebex.chat_sdk.entity.IEltebexActionListener

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExternalSyntheticLambda3(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onFeedbackReceived()
                }
            }
            // obj must be a String here; any other type throws ClassCastException.
            1 -> GidLogOutPresenter.`recordLogOut$lambda-5`(
                receiver as GidLogOutPresenter,
                obj as String
            )
            else -> MraidAdsController.onTick(receiver as MraidAdsController)
        }
    }
}
