package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when after resolving wrappers `Vast` doesn't contain `Inline` ads */
object WrapperError : AdvertError
