package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack

/**
 * The options of a content: its balancers and streams, appearance, audio tracks, statistics and
 * adverts.
 */
internal interface OptionSuccess {
    val id: Int?
    val thumbnailUrl: String?
    val viewer: Int?
    val blackRabbit: Boolean?
    val skin: Any?
    val appearance: Appearance?
    val audioTrack: List<AudioTrack>?
    val videoBalancer: VideoBalancer?
    val liveStreams: LiveStreams?
    val logLevel: Int?
    val aclAccess: AclAccess?
    val meta: Meta?
    val referer: String?
    val fts: Int?
    val liveStopStub: LiveStopStub?
    val stat: List<UmaStat>?
    val extendedBalancer: Map<String, EncryptionRules>?
    val adverts: Array<Advert>?
}
