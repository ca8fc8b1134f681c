package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Данные о доступных языках видео.
 */
class Language(
    /**
     * Код языка.
     */
    @SerializedName("lang")
    @Expose
    val lang: String?,
    /**
     * Название языка.
     */
    @SerializedName("title")
    @Expose
    val title: String?,
    /**
     * Описание языка.
     */
    @SerializedName("description")
    @Expose
    val description: String?,

    /**
     * Ссылка для открытия видео.
     */
    @Expose
    @SerializedName("url_title")
    val urlTitle: String? = null,
)
