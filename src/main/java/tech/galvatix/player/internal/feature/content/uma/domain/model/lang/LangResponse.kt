/*
 * Gson model for a response that carries audio tracks and lock screen detail, exposed through the
 * LangSuccess and LockScreen interfaces.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.lang

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.LangSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

class LangResponse(
    @SerializedName("audio_lang")
    @Expose
    override val audioTrack: List<AudioTrack>?,
    @SerializedName("detail")
    @Expose
    override var detail: Detail?
) : LangSuccess, LockScreen
