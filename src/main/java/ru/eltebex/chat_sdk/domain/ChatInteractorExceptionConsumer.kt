/*
 * Picks a handler by classId. With 0 it sends an exception to each listener returned by a
 * ChatInteractor. With 1 it logs a throwable and shows an error toast through a logout presenter's
 * view state. Any other value refreshes an ad skip countdown. Receiver and obj are cast per
 * branch, so a mismatched pair throws ClassCastException.
 */
package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.featureprofile.logout.GidLogOutPresenter
import com.renleria.tntclub.featureprofile.logout.GidLogOutView
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.MraidAdsController
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import timber.log.Timber

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExceptionConsumer(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val exception = obj as java.lang.Exception
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onException(exception)
                }
            }
            1 -> {
                val presenter = receiver as GidLogOutPresenter
                val error = obj as Throwable
                Timber.e(error)
                (presenter.viewState as GidLogOutView).showErrorToast()
            }
            else -> {
                val controller = receiver as MraidAdsController
                // When playStartMillis is null the clock is read a second time, and Long division
                // of that tiny difference by 1000 makes the elapsed seconds 0.
                val currentTimeMillis = System.currentTimeMillis()
                // Seconds elapsed since the ad started playing.
                val elapsedSeconds =
                    (currentTimeMillis - (controller.playStartMillis ?: System.currentTimeMillis())) / 1000
                val uiInfo = controller.adPlayingInfo.uiInfo
                // Integer division truncates. For example, a start at 10 000 ms and a current time
                // of 17 500 ms give 7 s elapsed. With realSkipTime 5, the view gets -2 and the
                // timer stops. A null uiInfo counts as 0 and stops the timer at once.
                val secondsLeft = (uiInfo?.realSkipTime ?: 0) - elapsedSeconds
                controller.view.setAdSkipSeconds(secondsLeft.toInt())
                if (secondsLeft <= 0L) {
                    controller.stopSkipTimer()
                }
            }
        }
    }
}
