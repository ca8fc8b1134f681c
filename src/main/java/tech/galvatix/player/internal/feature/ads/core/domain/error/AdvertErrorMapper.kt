package tech.galvatix.player.internal.feature.ads.core.domain.error

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearDisplayError
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotDisplaying
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotFound
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileTimeout
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoCreative
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoDisplayAds
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedAdTypes
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedVastVersion
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedDuration
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedLinearity
import tech.galvatix.player.internal.feature.ads.core.domain.model.ValidationError
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperError
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperLimitReached
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperNoAd
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperTimeout

/**
 * This object provides [AdvertError]-to-error code mapping logic.
 */
internal object AdvertErrorMapper {

    /**
     * Maps each [AdvertError] object to its native error code
     */
    fun getErrorCode(error: AdvertError): Int =
        when (error) {
            is NotSupportedVastVersion -> VastErrorCode.VAST_VERSION_NOT_SUPPORTED
            is ValidationError -> VastErrorCode.VAST_SCHEMA_VALIDATING
            is NotSupportedAdTypes -> VastErrorCode.AD_TYPE_NOT_SUPPORTED
            is UnexpectedLinearity -> VastErrorCode.UNEXPECTED_LINEARITY
            is UnexpectedDuration -> VastErrorCode.UNEXPECTED_DURATION
            is MediaFileNotFound -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND
            is NoCreative -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED
            is MediaFileNotDisplaying -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_DISPLAYING
            is LinearDisplayError -> VastErrorCode.LINEAR_GENERAL
            is NoDisplayAds -> VastErrorCode.GENERAL
            is MediaFileTimeout -> VastErrorCode.LINEAR_MEDIA_FILE_TIMEOUT
            is WrapperError -> VastErrorCode.WRAPPER_GENERAL
            is WrapperTimeout -> VastErrorCode.WRAPPER_TIMEOUT
            is WrapperLimitReached -> VastErrorCode.WRAPPER_LIMIT_REACHED
            is WrapperNoAd -> VastErrorCode.WRAPPER_NO_AD_RESPONSE
            else -> VastErrorCode.GENERAL
        }
}
