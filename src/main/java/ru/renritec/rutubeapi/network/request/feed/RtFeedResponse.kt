/*
 * Models a feed resource read from JSON on top of RtResourceResponse, and adds helpers that turn
 * raw fields into display values. The description and title go through formatHtml. The age field
 * stays a raw JsonElement because it arrives in more than one shape. The subscription url is
 * picked from three fields in order, and fixSubscriptionUrl sets the feed's own url only when that
 * lookup gives a null or blank result.
 */
package ru.renritec.rutubeapi.network.request.feed

import android.util.Log
import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import ru.renritec.rutubeapi.network.request.resource.RtResourceResponse
import ru.renritec.rutubeapi.network.utils.formatHtml

@Keep
data class RtFeedResponse(
    @Keep
    val id: Int? = null,

    @Keep
    val tabs: List<RtFeedTab>? = null,

    @Keep
    val related_showcase: String? = null,

    @Keep
    val related_showcase_id: Long? = null,

    val content: String? = null,

    val name: String? = null,

    val title: String? = null,

    val feed_name:String? = null,

    @Keep
    var description: String? = null,

    @Keep
    val author: RtFeedAuthor? = null,

    @Keep
    val subscribers_count: Long? = null,

    @Keep
    val feed_subscribers_count: Long? = null,

    @Keep
    var subscription_url: String? = null,

    @Keep
    var related_tv: RtFeedResponse? = null,

    @Keep
    var related_person: RtFeedResponse? = null,

    @Keep
    val product: Int? = null,

    @Keep
    val main_trailer: RtMainTrailer? = null,

    @Keep
    val appearance: RtAppearance? = null,

    @Keep
    val poster_url: String? = null,

    @Keep
    val age: JsonElement? = null,

    @Keep
    val countries: List<RTCountry>? = null,

    @Keep
    val genres: List<RtGenre>? = null,

    @Keep
    val type: RtType? = null,

    @field:Keep
    var icon: String? = null,

    @Keep
    val picture: String? = null,

    @Keep
    val year: String? = null,
    val year_start: String? = null,
    val year_end: String? = null,

    @Keep
    val seasons_count: Int? = null,

    @Keep
    var alter_subs_url: String? = null,
    var is_official: Boolean? = null,

    val absolute_url: String? = null
) : RtResourceResponse() {

    private val TAG: String by lazy { "RtFeedResponse" }
    fun getFormattedDescription(): String? {
        // Newlines become br tags before formatting so that line breaks survive as HTML. A null
        // description is passed on as null.
        return formatHtml(description?.replace("\n", "<br>"))
    }

    fun getFormattedTitle(): String? {
        return formatHtml(title)
    }

    // The age comes either as a plain value or as an object holding an "age" field
    val age_2: String?
        get() {
            try {
                when {
                    age is JsonPrimitive -> {
                        return age.asString
                    }
                    // An object that has no "age" key falls through to the null branch.
                    age is JsonObject && age.has("age") -> {
                        return age.get("age").asString
                    }
                    else -> return null
                }
            } catch (e: Exception) {
                // asString throws when the value under "age" is not a primitive, such as a JSON
                // null or a nested object. The error is logged and null is returned.
                Log.e(TAG, e.toString())
            }

            return null
        }

    // Prefers the alternative url, then the related TV feed's url, then the own one
    fun getSubscriptionUrl(): String? {
        var tempSubsUrl = alter_subs_url

        if (tempSubsUrl == null) {
            // Only the related TV feed's subscription_url is read, not its alter_subs_url. For
            // example, if alter is null, the related url is "a" and the own url is "b", the result
            // is "a".
            tempSubsUrl = related_tv?.subscription_url

            if (tempSubsUrl == null)
                tempSubsUrl = subscription_url
        }

        return tempSubsUrl
    }

    fun fixSubscriptionUrl(newSubscriptionUrl: String?) {
        // This checks the resolved url, not the own field. So a feed whose related TV supplies a
        // url keeps its own subscription_url unchanged.
        if (getSubscriptionUrl().isNullOrBlank()) {
            subscription_url = newSubscriptionUrl
        }
    }
}
