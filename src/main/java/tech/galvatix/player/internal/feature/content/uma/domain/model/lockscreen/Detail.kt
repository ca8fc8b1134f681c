package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Опции для прехолдера видео.
 */
class Detail {

    /**
     * Идентификатор видео.
     */
    @Expose
    @SerializedName("id")
    var id: Int? = null

    /**
     * Название видео.
     */
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Ссылка для открытия видео.
     */
    @Expose
    @SerializedName("access_url")
    var accessUrl: String? = null

    /**
     * Ссылка с которой откроется видео.
     */
    @Expose
    @SerializedName("url")
    var url: String? = null

    /**
     * Статистика.
     */
    @Expose
    @SerializedName("url_stat")
    var urlStat: String? = null

    /**
     * Ссылка с которой откроется видео.
     */
    @Expose
    @SerializedName("referer")
    var referer: String? = null

    /**
     * Требуется авторизация.
     */

    @Expose
    @SerializedName("authentication_required")
    var authenticationRequired: Boolean? = null

    /**
     * Типы систем защиты видеоконтента.
     */
    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Список языков.
     */
    @Expose
    @SerializedName("languages")
    var languages: List<Language>? = null

    /**
     * Изображение видео.
     */
    @Expose
    @SerializedName("image")
    var image: String? = null

    /**
     * Ссылка для покупки.
     */
    @Expose
    @SerializedName("purchase_url")
    var purchaseUrl: String? = null

    /**
     * Дата начала доступа к видео.
     */
    @Expose
    @SerializedName("start_date")
    var startDate: Date? = null

    /**
     * Дата окончания доступа к видео.
     */
    @Expose
    @SerializedName("end_date")
    var endDate: Date? = null

    /**
     * Признак - что изображение нужно брать из видео.
     */
    @Expose
    @SerializedName("use_video_thumbnail")
    var useVideoThumbnail: Boolean? = null
}
