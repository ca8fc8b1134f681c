package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when after calling several wrapper, received vast doesn't contain `ad` elements */
object WrapperNoAd : AdvertError
