package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeapi.network.executor.AbstractRequestListener
import ru.renritec.rutubeapi.network.request.base.BaseResponse

/**
 * Вспомогательный класс для работы с данными из базового запроса к API плеера
 * поочередного вызова callbackа
 */
class ChainedNetworkRequestListener(
        private val onSuccess: ((BaseResponse) -> Unit)?,
        private val onAfter: (() -> Unit)?) : AbstractRequestListener<BaseResponse>() {
    /**
     * Both callbacks are optional and a null one is skipped. onAfter gets no response, so it still
     * runs when the response is null.
     */
    override fun onAfterRequest(response: BaseResponse?) {
        onAfter?.invoke()
    }

    override fun onSuccess(successResponse: BaseResponse) {
        onSuccess?.invoke(successResponse)
    }
}
