package tech.galvatix.player.internal.feature.statistics.data.repository.impl

import android.util.ArrayMap
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import tech.galvatix.player.internal.core.utils.Const
import tech.galvatix.player.internal.feature.statistics.data.repository.StatisticRepository
import tech.galvatix.player.pub.config.toOkHttpHeaders

/**
 * Sends the statistic calls with OkHttp, each with the custom headers and the device id; answers
 * are not read.
 */
internal class StatisticRepositoryImpl(
    private val client: OkHttpClient,
    private val deviceId: String
) : StatisticRepository {

    private var headers: Headers = Headers.headersOf()

    override fun callStatistic(pairUrlBody: Pair<String, String?>, method: String) {
        val (url, body) = pairUrlBody
        val request = try {
            Request.Builder()
                .url(url)
                .headers(headers)
                .header(Const.HEADER_USER_AGENT_ID, deviceId)
                .method(method, if (method == GET) null else body.orEmpty().toRequestBody(JSON))
                .build()
        } catch (e: IllegalArgumentException) {
            // a template that resolved to no valid url or method is skipped
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = Unit

            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    override fun setHeaders(headers: ArrayMap<String, String>) {
        this.headers = headers.toOkHttpHeaders()
    }

    private companion object {
        const val GET = "GET"
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
