/*
 * Serves a single caller-supplied Content as a provider with no adverts, audio tracks, stats,
 * appearance or quality names. load takes the content straight from DefaultInputContent and
 * reports back synchronously, and release does nothing.
 */
package tech.galvatix.player.internal.feature.content.uma

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DefaultInputContent
import tech.galvatix.player.pub.provider.model.InputContent

internal class DefaultProvider : Provider {

    /**
     * lateinit, so reading it before load has succeeded throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var content: Content

    override var adverts: List<Advert>? = null
    override var audioTracks: List<AudioTrack>? = null
    override var stats: List<Stat>? = null
    override var appearance: Appearance? = null

    override fun load(
        inputContent: InputContent,
        config: ProviderConfig,
        callback: Provider.ProviderLoadDataCallback
    ) {
        // Throws IllegalArgumentException when the input is not a DefaultInputContent or its
        // content is null, and in that case the callback is never called.
        content = requireNotNull((inputContent as? DefaultInputContent)?.content) {
            "inputContent must implement DefaultInputContent"
        }
        callback.onProviderDataFetched(this)
    }

    override fun release() {}

    override fun getQualityName(quality: Quality): String? = null

}
