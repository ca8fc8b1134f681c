/*
 * Fetches an advert through the interactor inside a coroutine on the main dispatcher and hands the
 * result to the callback: the UiAdPod on success or the AdvertError on failure. Each prepareAdvert
 * call launches its own coroutine, so calls are not serialized and each reports on its own.
 */
package tech.galvatix.player.internal.feature.ads.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertResult
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.pub.component.advert.Advert

internal class AdvertisementImpl(
    private val interactor: AdvertInteractor,
    private val callback: AdvertisementPrepareCallback
) : Advertisement {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later calls can still
     * launch.
     */
    private val job = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun prepareAdvert(advert: Advert) {
        // Fetches the advert in the main scope and passes the result to the callback
        uiScope.launch {
            // Callbacks run on the main thread, since the coroutine uses Dispatchers.Main.
            when (val result = interactor.fetchAdvert(advert)) {
                is AdvertResult.Success -> callback.onSuccess(result.uiAdPod)
                is AdvertResult.Error -> callback.onError(result.error)
            }
        }
    }

    /**
     * Интерфейс, через который будет возвращаться [UiAdPod] и возможные ошибки
     */
    interface AdvertisementPrepareCallback {
        fun onSuccess(uiAdPod: UiAdPod)
        fun onError(error: AdvertError)
    }
}
