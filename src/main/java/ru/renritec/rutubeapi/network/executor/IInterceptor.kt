package ru.renritec.rutubeapi.network.executor

import ru.renritec.rutubeapi.network.request.base.BaseResponse

/**
 * Sees each response of the TV executors first. Returning true takes the response over: the
 * interceptor then hands the final response to [deliver] itself.
 */
interface IInterceptor {
    fun interceptResponse(response: BaseResponse, deliver: (BaseResponse) -> Unit): Boolean
}
