package tech.galvatix.player.internal.feature.content.uma.domain.model.streams

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success.LiveStreams
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success.StreamsSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success.VideoBalancer

/**
 * Response object for stream api.
 */
class StreamResponse(
    @Expose @SerializedName("video_balancer") override val videoBalancer: VideoBalancer?,
    @Expose @SerializedName("live_streams") override val liveStreams: LiveStreams?,
    @Expose @SerializedName("detail") override var detail: Detail? = null,
) : StreamsSuccess, LockScreen
