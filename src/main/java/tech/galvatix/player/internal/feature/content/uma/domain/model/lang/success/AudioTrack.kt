package tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.VideoBalancer

/**
 * Доступны языки аудиодорожек.
 */
class AudioTrack(
    /**
     * id аудиодорожки.
     */
    @SerializedName("id")
    @Expose
    val id: Int,

    /**
     * Код языка. Пример: [en, ru].
     */
    @SerializedName("code")
    @Expose
    val code: String?,

    /**
     * Название аудиодорожки.
     */
    @SerializedName("title")
    @Expose
    val title: String = "",

    /**
     * Видео балансировка.
     */
    @SerializedName("video_balancer")
    @Expose
    val videoBalancer: VideoBalancer?
)
