/*
 * Describes the play options call for one video: for videoId abc the path is play/options/abc, and
 * getParamsToMap adds its own parameters after those of the base request. The reply string is
 * parsed by a Gson that sends RtOptionsResponse through RtOptionsResponseDeserializer. When that
 * parse yields null, the base class parser is used instead.
 */
package ru.renritec.rutubeapi.network.request.options

import android.os.Build
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtPlayOptionsRequest(
    private val videoId: String,
    private val referrer: String,
    private val platform: String?,
    private val additionalParams: Map<String, String>,
    groupId: String?,
    private val singleQuality: Boolean = false,
    private val pepper: String?,
) : BaseJsonRequest<RtOptionsResponse>(groupId = groupId) {

    companion object {
        private const val QUALITY = "quality"
        private const val ONE = "1"
        private const val REFER = "referer"
        private const val PLATFORM = "platform"
        private const val MANUFACTURER = "manufacturer"
        private const val PVER = "pver"
        private const val PVER_VALUE = "v2"
        private const val PEPPER_PARAM = "p"
    }

    /**
     * The order of writes sets precedence: additionalParams can replace any key written before
     * them, so {pver=v3} turns pver into v3. A non-null pepper is written last and so always wins
     * the p key.
     */
    override fun getParamsToMap(map: HashMap<String, String>) {
        super.getParamsToMap(map)
        if (singleQuality) map[QUALITY] = ONE
        map[REFER] = referrer
        platform?.let { map[PLATFORM] = it }
        map[MANUFACTURER] = Build.MANUFACTURER
        map[PVER] = PVER_VALUE
        map.putAll(additionalParams)
        pepper?.let { map[PEPPER_PARAM] = it }
    }

    override fun getTryLaterAllowed(): Boolean = true

    override var cacheMode: RtCacheMode = RtCacheMode.NONE

    override fun getPath(): String {
        return "play/options/$videoId"
    }

    private val gson = GsonBuilder()
        .setExclusionStrategies(WrongTypeExclusionStrategy())
        .registerTypeAdapter(RtOptionsResponse::class.java, RtOptionsResponseDeserializer())
        .create()

    /**
     * Gson returns null for a null or empty string, and the deserializer returns null on a failed
     * parse; either case falls through to super.parseResponse.
     */
    override fun parseResponse(str: String?): RtOptionsResponse {
        return gson.fromJson(
            str,
            object : TypeToken<RtOptionsResponse>() {}.type
        ) ?: super.parseResponse(str)
    }

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.ALLOWED
    override fun needLogResponseBody(): Boolean = false
}
