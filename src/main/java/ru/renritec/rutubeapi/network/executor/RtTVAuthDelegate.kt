package ru.renritec.rutubeapi.network.executor

import ru.renritec.rutubeapi.network.request.base.BaseRequest

/** Authorization of the TV executors: adds the credentials to a request, false when there are none. */
interface RtTVAuthDelegate {
    fun addAuthToRequest(request: BaseRequest<*>): Boolean
}
