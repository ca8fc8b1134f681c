/*
 * Describes a session-start log event as a JSON request: it adds its constructor values to the
 * base parameter map and directs the request to its own log endpoint.
 */
package ru.renritec.rutubeapi.network.log.events

import java.util.HashMap

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtLogSessionStartEvent(
        val logEndpoint: Endpoint,
        val dateTime: Long,
        val userId: String,
        val sid: String,
        val deviceInfo: String,
        val refererUrl: String,
        val event: String) : BaseJsonRequest<BaseJsonResponse>() {

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["event_ts"] = dateTime.toString()
        map["event"] = event
        map["user_id"] = userId
        map["sid"] = sid
        map["user_agent"] = deviceInfo
        map["url"] = refererUrl

        // The base call runs after these puts, so any key it also writes replaces the value set
        // here.
        super.getParamsToMap(map)
    }

    override fun getPath(): String {
        return "theme_events/"
    }

    /**
     * The endpoint argument is ignored and logEndpoint is passed to the base instead.
     */
    override fun getUrl(endpoint: Endpoint): String {
        return super.getUrl(logEndpoint)
    }

}
