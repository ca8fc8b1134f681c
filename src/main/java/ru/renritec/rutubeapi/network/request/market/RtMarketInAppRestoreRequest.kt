/*
 * Asks the server to restore earlier store purchases in one authorized POST. The form sends the
 * platform name plus a receipt that getPairsForJson builds by hand from every sku and token pair,
 * in list order. The reply parses into RtMarketInAppRestoreResponse.
 */
package ru.renritec.rutubeapi.network.request.market

import android.util.Log
import okhttp3.FormBody
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtMarketInAppRestoreRequest(private val skuTokenPairList: List<Pair<String, String>>) :
        BaseJsonRequest<RtMarketInAppRestoreResponse>(){
    private val TAG by lazy { "RtMarketInAppRestoreRequest" }

    override fun getPath(): String = "marketplace/inapp-restore/"

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    override fun requestMethod(): METHOD = METHOD.POST

    override fun getBody(): RequestBody? {
         return FormBody.Builder()
                .add("method", "android")
                .add("receipt", getPairsForJson())
                .build()
    }

    /**
     * Joins the pairs into one JSON-shaped object, commas only between entries: two pairs s1/t1
     * and s2/t2 give { "s1" : "t1" , "s2" : "t2" }, and an empty list gives {}.
     */
    private fun getPairsForJson(): String {
        val builder = StringBuilder("")
        builder.append("{")
        // On an exception the pairs appended so far are kept and the closing brace is still added,
        // so a string always comes back.
        try {
            skuTokenPairList.forEachIndexed { index, pair ->
                val sku = pair.first
                val token = pair.second
                if (index != 0) builder.append(",")
                builder.append(" \"$sku\" : \"$token\" ")
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message ?: ex.toString())
        }
        return builder.append("}").toString()
    }
}
