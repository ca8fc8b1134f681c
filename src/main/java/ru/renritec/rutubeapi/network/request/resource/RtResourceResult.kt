/*
 * Holds one resource item from a response; almost every field is nullable, and the item may wrap
 * another item in video or in object. The derived properties pick a usable value by checking the
 * item and these nested items in a fixed order, then fall back to empty string, zero, false or
 * null. Each property has its own order: some prefer the nested video, some prefer object, and
 * some prefer the outer fields. Title and description formatting goes through formatHtml, and
 * toString and uniqueId reuse the derived title and videoId.
 */
package ru.renritec.rutubeapi.network.request.resource

import java.io.Serializable
import java.util.UUID
import ru.renritec.rutubeapi.network.request.feed.RTCountry
import ru.renritec.rutubeapi.network.request.feed.RtFeedExtraParams
import ru.renritec.rutubeapi.network.request.feed.RtGenre
import ru.renritec.rutubeapi.network.request.feed.RtType
import ru.renritec.rutubeapi.network.request.market.RtMarketOffer
import ru.renritec.rutubeapi.network.request.market.RtMarketPurchaseState
import ru.renritec.rutubeapi.network.request.mediaproduct.RtProductImage
import ru.renritec.rutubeapi.network.request.schedule.ScheduleItem
import ru.renritec.rutubeapi.network.utils.formatHtml

/**
 * Field names keep the response's snake_case keys; schedule, hits and last_visit_ts are var, so
 * they can be reassigned after the object is built.
 */
data class RtResourceResult(
    val target:                 String? = null,
    val url:                    String? = null,
    val absoluteUrl:            String? = null,
    val absolute_url:           String? = null,
    val view_url:               String? = null,
    val video_url:              String? = null,
    val origin_type:            String? = null,
    val id:                     String? = null,
    val name:                   String? = null,
    val feed_name:              String? = null,
    val title:                  String? = null,
    val description:            String? = null,
    val width:                  Int? = null,
    val height:                 Int? = null,
    val created_ts:             String? = null,
    val publication_ts:         String? = null,
    val bgcolor:                String? = null,
    val no_style:               String? = null,
    val counter_url:            String? = null,
    val is_hidden:              Boolean = false,
    val pepper:                 String? = null,
    val is_livestream:          Boolean? = null,
    var schedule:               List<ScheduleItem>? = null,
    val product:                Int? = null,
    val product_id:             Int? = null,
    val type:                   RtType? = null,  // перечисление типов контента
    val position:               Int? = null,
    val duration:               Int? = null,

    val thumbnail_url:          String? = null,
    val picture:                String? = null,
    val picture_light:          String? = null,
    val picture_dark:           String? = null,

    val video_count:            Long? = null,
    val subscribers_count:      Long? = null,
    val feed_subscribers_count: Long? = null,
    val can_subscribe:          Boolean? = null,
    val subscription_url:       String? = null,
    val subscription_type:      String? = null,
    val labels:                 List<String>? = null,

    val author:                 RtResourceAuthor? = null,
    var hits:                   Long? = null,
    val views:                  Long? = null,
    val `object`:               RtResourceResult? = null,
    val age:                    String? = null,
    val video:                  RtResourceResult? = null,
    val video_id:               String? = null,
    val track_id:               Int? = null,
    val is_adult:               Boolean? = null,

    val pg_rating:              RtAgeRatingResponse? = null,
    val view_id:                String? = null,
    val extra_params:           RtFeedExtraParams? = null,
    val is_club:                Boolean? = null,
    val is_classic:             Boolean? = null,
    val thumbnail:              String? = null,
    /** Время в секундах, доступное пользователю для просмотра с момента запуска первого плеера */
    val watch_ttl:              Long? = null,
    /** Информация о предложениях для покупки  */
    val pack_offer: RtMarketOffer? = null,
    /** Оставшееся время (в секундах) воспроизведения покупки  */
    val purchase_ttl: Long? = null,

    /** Список кадров для навигации по видео  */
    val images: List<RtProductImage>? = null,
    /** Продление подписки ли видео  */
    val renewable: Boolean? = null,
    /** Продукт куплен ли  */
    val purchased: Boolean? = null,
    val payment_method: String? = null,

    val poster_url: String? = null,
    val genres:                 List<RtGenre>? = null,
    val year_start:             String? = null,
    val countries:              List<RTCountry>? = null,

    val catalog_picture:        String? = null,
    val icon:                   String? = null,
    val is_official:            Boolean? = null,

    // PUBLICATION
    val last_updated_ts:        String? = null,
    var last_visit_ts:          String? = null,
    val content:                String? = null,
): Serializable {


    // All feed_name values are tried before any author name, and all author names before any title
    // or name. For example, an item with only video.author.name set returns that author name.
    val authorName: String
        get() = feed_name
            ?: video?.feed_name
            ?: `object`?.feed_name
            ?: author?.name
            ?: video?.author?.name
            ?: `object`?.author?.name
            ?: formattedTitle
            ?: name
            ?: video?.name
            ?: `object`?.name
            ?: ""

    /**
     * Метод получения inner_product из response
     */
    val innerProduct: Int
        get() {
            // The video branch reads video.product_id, not video.product.
            val responseProductId = product
                ?: `object`?.product
                ?: video?.product_id
                ?: 0

            // A present video always yields a value here, at worst 0, so the final 0 applies only
            // when video is null.
            val responseProductInnerId = product_id
                ?: `object`?.product_id
                ?: video?.let { it.product_id ?: 0}
                ?: 0

            // The result is the larger of the two chains: product 5 and product_id 12 give 12, and
            // all fields missing give 0.
            return maxOf(responseProductId, responseProductInnerId)
        }

    // Any publication_ts, at any level, wins over every created_ts; the result is null when none
    // of them is set.
    val publicationTs: String?
        get() = publication_ts
            ?: video?.publication_ts
            ?: `object`?.publication_ts
            ?: created_ts
            ?: video?.created_ts
            ?: `object`?.created_ts

    // Builds a new state object on each read and uses only the outer fields, never the nested
    // items.
    val purchaseState: RtMarketPurchaseState
        get() = RtMarketPurchaseState(
            renewable,
            purchased,
            purchase_ttl
        )

    val videoThumbnailUrl: String?
        get() {
            // thumbnail_url is checked at every level before any picture is considered.
            video?.thumbnail_url?.let { return it }
            `object`?.thumbnail_url?.let { return it }
            thumbnail_url?.let { return it }

            video?.picture?.let { return it }
            `object`?.picture?.let { return it }

            // Falls back to the outer picture, which may itself be null.
            return picture?: null
        }

    override fun toString(): String {
        // The name comes from the outer formatted title first, while the id comes from videoId,
        // which prefers the nested video's id.
        return  "RtResource VIDEO {name = ${formattedTitle?: `object`?.formattedTitle?: video?.formattedTitle}, id = $videoId}"
    }

    /**
     * Общее число просмотров: hits, затем views, затем значения вложенных video и object
     */
    fun getHits(): Long {
        // An explicit hits value wins over views, even when hits is 0.
        hits?.let { return it }
        views?.let { return it }

        // A present video returns a non-null count, possibly 0, so object is consulted only when
        // video is null.
        video?.getHits()?.let { return it }
        `object`?.getHits()?.let { return it }

        return 0
    }

    /**
     * Возвращает тип контента в виде целочисленной переменной
     */
    fun getType(): Int? = type?.id ?: `object`?.type?.id

    // Returns the raw description, not the formatted one, and falls back to an empty string.
    val feedDescription: String
        get() = (description ?: `object`?.description ?: formattedDescription ?: "")

    val formattedDescription: String?
        get() = description.formatHtml()

    val formattedTitle: String?
        get() = title.formatHtml()

    val movieGenres: List<RtGenre>?
        get() = `object`?.genres
            ?: video?.genres
            ?: genres

    // A first label, when present, is shown instead of the age rating.
    val pgRatingLabelText: String?
        get() = labels?.firstOrNull() ?: pgRatingText

    val pgRatingText: String?
        get() {
            // An age of 18 gives "18+"; a missing rating or an age of 0 or less gives null.
            val pg = pg_rating?.age?.toInt() ?: 0
            return if (pg > 0) "${pg}+" else null
        }

    // Blank strings count as absent, so a blank object.icon falls through to the outer icon.
    val resourceIcon: String?
        get() = `object`?.icon?.takeIf { it.isNotBlank() } ?: icon?.takeIf { it.isNotBlank() }

    val resourceName: String?
        get() = `object`?.name?.takeIf { it.isNotBlank() } ?: name?.takeIf { it.isNotBlank() }

    val resourseAge: String?
        get() = `object`?.age ?: age

    // Combines object's name with the outer title, so an item without object shows its title here.
    val resourseTitle: String?
        get() = `object`?.name ?: title

    val subscribersCount: Long
        get() {
            // A count on the nested video wins, even 0; otherwise object, then the outer count,
            // then 0.
            val subscribersCount: Long? = video?.subscribers_count
            if (subscribersCount != null) {
                return subscribersCount
            } else {
                return `object`?.subscribers_count ?: subscribers_count ?: 0
            }
        }

    val subscriptionUrl: String?
        get() = subscription_url ?: `object`?.subscription_url ?: video?.subscription_url

    val videoCount: Long
        get() {
            // Uses the same order as subscribersCount: video, then object, then the outer value,
            // then 0.
            val videoCount: Long? = video?.video_count
            if (videoCount != null) {
                return videoCount
            } else {
                return `object`?.video_count ?: video_count ?: 0
            }
        }

    // Unlike videoId, the outer duration is checked before the nested ones.
    val videoDuration: Int?
        get() = duration ?: video?.duration ?: `object`?.duration

    val videoHidden: String?
        get() = pepper

    // The nested video's id is preferred over the item's own id.
    val videoId: String?
        get() = video?.id ?: `object`?.id ?: id

    // The outer icon is preferred over the outer picture and thumbnail.
    val videoPicture: String?
        get() = video?.picture?: `object`?.picture?: icon?: picture?: thumbnail

    val videoTitle: String?
        get() = video?.formattedTitle ?: `object`?.formattedTitle ?: formattedTitle

    val videoUrl: String?
        get() = video_url ?: video?.video_url ?: `object`?.video_url

    val isAdult: Boolean
        get() = is_adult ?: false

    /**
     * Признак официального канала
     */
    val isOfficial: Boolean
        get() = `object`?.is_official ?: is_official ?: false

    // Returns an empty string when no level has an id.
    fun uniqueId(): String = videoId ?: ""

    companion object {
        /**
         * The random UUID gives the default item a non-empty id, so uniqueId is not blank.
         */
        fun createDefault(): RtResourceResult {
            return RtResourceResult(id = UUID.randomUUID().toString())
        }
    }
}
