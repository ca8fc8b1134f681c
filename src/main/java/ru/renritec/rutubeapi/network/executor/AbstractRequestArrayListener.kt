package ru.renritec.rutubeapi.network.executor

import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse

/** Called once, on the main thread, when every request of an executeList call has finished. */
interface AbstractRequestArrayListener {
    fun onFinish(responses: Map<BaseRequest<out BaseResponse>, BaseResponse>)
}
