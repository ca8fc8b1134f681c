/*
 * Gson model for the options response that maps each snake_case JSON key to a property exposed
 * through OptionSuccess and LockScreen. Every property is nullable, so an absent key leaves null
 * rather than failing the parse. Nested objects such as appearance, balancers, streams, stats and
 * adverts parse into their own model types. The companion holds one NetworkResponse that the whole
 * process shares.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.AclAccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Appearance
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.EncryptionRules
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.LiveStopStub
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.LiveStreams
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Meta
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.VideoBalancer

internal class OptionResponse(
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("thumbnail_url")
    override val thumbnailUrl: String?,
    @SerializedName("viewer")
    override val viewer: Int?,
    @SerializedName("black_rabbit")
    override val blackRabbit: Boolean?,
    @SerializedName("skin")
    override val skin: Any?,
    @SerializedName("appearance")
    override val appearance: Appearance?,
    @SerializedName("audio_lang")
    override val audioTrack: List<AudioTrack>?,
    @SerializedName("video_balancer")
    override val videoBalancer: VideoBalancer?,
    @SerializedName("live_streams")
    override val liveStreams: LiveStreams?,
    @SerializedName("log_level")
    override val logLevel: Int?,
    @SerializedName("acl_access")
    override val aclAccess: AclAccess?,
    @SerializedName("meta")
    override val meta: Meta?,
    @SerializedName("referer")
    override val referer: String?,
    @SerializedName("fts")
    override val fts: Int?,
    @SerializedName("live_stop_stub")
    override val liveStopStub: LiveStopStub?,
    @SerializedName("stat")
    override val stat: List<UmaStat>?,
    @SerializedName("extended_balancer")
    override val extendedBalancer: Map<String, EncryptionRules>?,
    @SerializedName("detail")
    @Expose
    override var detail: Detail?,
    @SerializedName("advert")
    override val adverts: Array<Advert>?,
) : OptionSuccess, LockScreen {
    /**
     * Companion properties are stored as static fields of OptionResponse, and Gson skips static
     * fields by default, so cached is never parsed or written with a response.
     */
    companion object {
        /**
         * Starts as null and holds a single value for the whole process, so any assignment
         * replaces it for every reader.
         */
        var cached: NetworkResponse? = null
    }
}
