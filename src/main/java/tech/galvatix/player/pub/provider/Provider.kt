package tech.galvatix.player.pub.provider

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.ErrorType
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * The class for content settings.
 */
interface Provider {

    /**
     * Read-only here; an implementation decides when it is set relative to load.
     */
    val appearance: Appearance?

    val content: Content?

    /**
     * Mutable, unlike appearance and content, so holders of a Provider may replace the list.
     */
    var audioTracks: List<AudioTrack>?

    var stats: List<Stat>?

    var adverts: List<Advert>?

    /**
     * The result comes back only through callback, as either onProviderDataFetched or
     * onProviderDataFetchError. The function itself returns nothing.
     */
    fun load(
        inputContent: InputContent,
        config: ProviderConfig,
        callback: ProviderLoadDataCallback
    )

    /**
     * Counterpart of load, for freeing what the provider holds.
     */
    fun release()

    /**
     * Returns null when the provider has no name for the quality.
     */
    fun getQualityName(quality: Quality): String?

    /**
     * Interface which is called when content settings are received.
     */
    interface ProviderLoadDataCallback {

        /**
         * Called when content settings are received by provider. If content settings are loaded by actual provider - [ProviderConfig] can be null.
         */
        fun onProviderDataFetched(provider: Provider, config: ProviderConfig? = null)

        /**
         * Called when got error during content settings fetch.
         */
        fun onProviderDataFetchError(error: ErrorType)
    }
}
