package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

/**
 * Stream urls of an option: the on-demand balancer and the live streams.
 */
interface StreamsSuccess {
    val videoBalancer: VideoBalancer?
    val liveStreams: LiveStreams?
}
