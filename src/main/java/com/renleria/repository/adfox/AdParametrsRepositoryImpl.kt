/*
 * Each load reads the current config only when its Single is subscribed. It returns one of three
 * placement sets from the config's newAdFox block, or an AdFox with an empty string and an empty
 * list when the config, the block or that set is missing.
 */
package com.renleria.repository.adfox

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.AdFox
import com.renleria.tntclub.domain.repository.AdParametersRepository
import io.reactivex.Single

/** The ad placements of the feed, the video screen and the secret feed, from the config. */
class AdParametrsRepositoryImpl(private val configRepository: ConfigRepository) : AdParametersRepository {

    /**
     * Null when there is no config or the config has no newAdFox.
     */
    private fun adFox() = configRepository.getConfig()?.newAdFox

    override fun loadParametersForFeedPost(): Single<AdFox> =
        Single.fromCallable { adFox()?.feedParameters ?: AdFox("", emptyList()) }

    override fun loadParametersForVideoBanners(): Single<AdFox> =
        Single.fromCallable { adFox()?.videoParameters ?: AdFox("", emptyList()) }

    override fun loadParametersForSecret(): Single<AdFox> =
        Single.fromCallable { adFox()?.secretParameters ?: AdFox("", emptyList()) }
}
