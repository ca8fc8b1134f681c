/*
 * Turns the JSON of a play options reply into RtOptionsResponse in two passes. The first pass
 * parses the whole object by reflection, and the second parses the detail field on its own into
 * RtOptionsDetail. If the detail pass fails, the failure is logged and the first result is kept.
 * If the first pass fails, or the element is not a JSON object, the failure is logged and the
 * result is null.
 */
package ru.renritec.rutubeapi.network.request.options

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class RtOptionsResponseDeserializer : JsonDeserializer<RtOptionsResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): RtOptionsResponse? {
        return json?.let {
            try {
                // A fresh Gson without this adapter registered is built here, so parsing
                // RtOptionsResponse does not call back into this method.
                val baseResponse = GsonBuilder()
                    .setExclusionStrategies(WrongTypeExclusionStrategy())
                    .create()
                    .fromJson<RtOptionsResponse>(
                        json.asJsonObject,
                        object : TypeToken<RtOptionsResponse>() {}.type
                    )
                try {
                    //если в ответе есть detail, обрабатываем RtOptionsDetail отдельно
                    val detailJson = json.asJsonObject.get("detail")
                    // A detail value replaces whatever the first pass put in rtOptionsDetail; with
                    // no detail key, the first pass value stays.
                    detailJson?.let {
                        baseResponse.rtOptionsDetail = Gson().fromJson(
                            it,
                            object : TypeToken<RtOptionsDetail>() {}.type
                        )
                    }
                } catch (e: Exception) {
                    Log.e("OptionsDetDeserializer", e.toString())
                }
                baseResponse
            } catch (e: Exception) {
                Log.e("OptionsDeserializer", e.toString())
                null
            }
        }
    }
}
