/*
 * Turns a parsed raw VAST tree into domain models, or into an error result with the error URLs to
 * report. validateVast is the only public entry point. It validates the ads bottom-up through a
 * chain of private validators, one per raw type, and each returns null when a required field is
 * missing or unusable. A null child either drops the element from its list or makes its parent
 * null too. List validators turn an empty result into null, so an empty list never reaches the
 * domain model. The class keeps no state between calls, so one instance can validate any number of
 * documents.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.validator

import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAd
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAdParameters
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAdSystem
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCreative
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawExtension
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIcon
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIconClicks
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawInLine
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawLinear
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawMediaFile
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawStaticResource
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawTracking
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVast
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClick
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClickItem
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawWrapper
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastResult
import tech.galvatix.player.internal.feature.ads.core.domain.model.Ad
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdParameters
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdSystem
import tech.galvatix.player.internal.feature.ads.core.domain.model.Creative
import tech.galvatix.player.internal.feature.ads.core.domain.model.CreativeWrapper
import tech.galvatix.player.internal.feature.ads.core.domain.model.EmptyVast
import tech.galvatix.player.internal.feature.ads.core.domain.model.Extension
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType
import tech.galvatix.player.internal.feature.ads.core.domain.model.Icon
import tech.galvatix.player.internal.feature.ads.core.domain.model.IconClicks
import tech.galvatix.player.internal.feature.ads.core.domain.model.InLine
import tech.galvatix.player.internal.feature.ads.core.domain.model.Linear
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearWrapper
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFile
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoDisplayAds
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedAdTypes
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedVastVersion
import tech.galvatix.player.internal.feature.ads.core.domain.model.SkipOffset
import tech.galvatix.player.internal.feature.ads.core.domain.model.StaticResource
import tech.galvatix.player.internal.feature.ads.core.domain.model.Tracking
import tech.galvatix.player.internal.feature.ads.core.domain.model.TrackingEvents
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedLinearity
import tech.galvatix.player.internal.feature.ads.core.domain.model.ValidationError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast
import tech.galvatix.player.internal.feature.ads.core.domain.model.VideoClick
import tech.galvatix.player.internal.feature.ads.core.domain.model.VideoClickItem
import tech.galvatix.player.internal.feature.ads.core.domain.model.Wrapper

internal class UmaValidator {

    /**
     * Validates the ads first, then picks the first matching outcome in order: unsupported
     * version, companion-only creatives, non-linear-only creatives, generic validation failure,
     * nothing to show, and success.
     */
    fun validateVast(rawVast: RawVast): VastResult {
        // Null when the document has no ads element, when its list is empty, or when every ad
        // fails validation; the checks below tell these cases apart.
        val ads = rawVast.ads?.let { rawAds -> validateAds(rawAds) }

        return when {
            // Uses the document-level error URLs, because no ad has been checked yet at this
            // point.
            !Vast.isSupportedVersion(rawVast.version) -> VastResult.Error(
                error = NotSupportedVastVersion,
                urls = rawVast.errors
            )

            // This and the next two checks take their error URLs from the first raw ad, even
            // though that ad failed validation.
            rawVast.isUnsupportedAdTypes(ads) -> VastResult.Error(
                error = NotSupportedAdTypes,
                urls = rawVast.getErrorUrls()
            )

            // Only reached when no creative of the first in-line ad carries companion ads, so
            // companion ads take priority over non-linear ads when reporting.
            rawVast.isUnexpectedLinearity(ads) -> VastResult.Error(
                error = UnexpectedLinearity,
                urls = rawVast.getErrorUrls()
            )

            // Catches every other case where ads were present but none survived, including an
            // empty ads list, which validateAds also maps to null.
            rawVast.isValidationError(ads) -> VastResult.Error(
                error = ValidationError,
                urls = rawVast.getErrorUrls()
            )

            // When ads is null here, the raw ads element was absent too, because a present one
            // would have matched isValidationError. If the document still lists errors, it reports
            // NoDisplayAds, otherwise EmptyVast.
            rawVast.version == null || ads == null -> VastResult.Error(
                error = if (rawVast.errors != null) NoDisplayAds else EmptyVast,
                urls = rawVast.errors
            )

            else -> VastResult.Success(
                Vast(
                    version = rawVast.version,
                    errors = rawVast.errors,
                    ads = ads
                )
            )
        }
    }

    /**
     * True when raw ads exist but validation left nothing usable.
     */
    private fun RawVast.isValidationError(domainAds: List<Ad>?): Boolean {
        return domainAds == null && this.ads != null
    }

    /**
     * Looks only at the first raw ad's in-line creatives. The takeIf on an empty list yields null,
     * which the elvis turns into false.
     */
    private fun RawVast.isUnsupportedAdTypes(domainAds: List<Ad>?): Boolean {
        return domainAds == null
                && this.ads?.firstOrNull()?.inLine?.creatives
            ?.takeIf { it.isNotEmpty() }?.any { it.companionAds != null } ?: false
    }

    /**
     * Mirrors isUnsupportedAdTypes but tests for non-linear ads; wrapper ads and ads after the
     * first are never inspected.
     */
    private fun RawVast.isUnexpectedLinearity(domainAds: List<Ad>?): Boolean {
        return domainAds == null
                && this.ads?.firstOrNull()?.inLine?.creatives
            ?.takeIf { it.isNotEmpty() }?.any { it.nonLinearAds != null } ?: false
    }

    /**
     * Prefers the first ad's in-line errors and falls back to its wrapper errors; returns null if
     * neither is present.
     */
    private fun RawVast.getErrorUrls(): List<String>? {
        return this.ads?.firstOrNull()?.inLine?.errors
            ?: this.ads?.firstOrNull()?.wrapper?.errors
    }

    /**
     * Invalid ads are dropped one by one, so a single bad ad does not reject the others. The list
     * becomes null only when none survive.
     */
    private fun validateAds(rawAds: List<RawAd>): List<Ad>? {
        return rawAds.map { rawAd -> validateAd(rawAd) }
            .filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * Both parts are validated before the check, so the exclusive rule below applies to validated
     * results, not raw presence. A raw ad with a broken inLine and a valid wrapper is kept as a
     * wrapper ad.
     */
    private fun validateAd(rawAd: RawAd): Ad? {
        val inLine = rawAd.inLine?.let { inLine -> validateInLine(inLine) }
        val wrapper = rawAd.wrapper?.let { wrapper -> validateWrapper(wrapper) }

        // Ad считается невалидным, если есть и inLine, и wrapper, либо нет ни одного из них
        return if (inLine != null && wrapper != null || inLine == null && wrapper == null) {
            null
        } else {
            Ad(
                id = rawAd.id,
                sequence = rawAd.sequence,
                inLine = inLine,
                wrapper = wrapper
            )
        }
    }

    /**
     * Extensions are optional: if they are absent or all invalid they become null, but the in-line
     * ad is still accepted.
     */
    private fun validateInLine(rawInLine: RawInLine): InLine? {
        val adSystem = rawInLine.adSystem?.let { rawAdSystem -> validateAdSystem(rawAdSystem) }
        val creatives = rawInLine.creatives?.let { rawCreatives -> validateCreatives(rawCreatives) }
        val extensions = rawInLine.extensions?.let { rawExtensions ->
            validateExtensions(rawExtensions)
        }

        // Ad system, title, impression and at least one valid creative are required; errors are
        // copied as they are.
        return if (
            adSystem == null
            || rawInLine.adTitle == null
            || rawInLine.impression == null
            || creatives == null
        ) {
            null
        } else {
            InLine(
                adSystem = adSystem,
                adTitle = rawInLine.adTitle,
                errors = rawInLine.errors,
                impression = rawInLine.impression,
                creatives = creatives,
                extensions = extensions
            )
        }
    }

    /**
     * Drops creatives whose linear part fails and returns null when none remain, which in turn
     * rejects the in-line ad.
     */
    private fun validateCreatives(rawCreatives: List<RawCreative>): List<Creative>? {
        return rawCreatives.map { rawCreative -> validateCreative(rawCreative) }
            .filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * Only linear creatives are kept. A creative with just companion or non-linear content becomes
     * null here, which is what the companion and non-linear checks in validateVast later detect.
     */
    private fun validateCreative(rawCreative: RawCreative): Creative? {
        val linear = rawCreative.linear?.let { rawLinear -> validateLinear(rawLinear) }
        return if (linear == null) {
            null
        } else {
            Creative(
                id = rawCreative.id,
                sequence = rawCreative.sequence,
                adID = rawCreative.adID,
                apiFramework = rawCreative.apiFramework,
                linear = linear
            )
        }
    }

    /**
     * Only duration and media files are required; every other part becomes null on its own without
     * rejecting the linear creative.
     */
    private fun validateLinear(rawLinear: RawLinear): Linear? {
        // A malformed skip offset gives null, which means not skippable, instead of rejecting the
        // creative.
        val skipOffset = validateSkipOffset(rawLinear.skipOffset)
        val duration = rawLinear.duration?.let { rawDuration -> validateDuration(rawDuration) }
        val mediaFiles = rawLinear.mediaFiles?.let { rawMediaFiles ->
            validateMediaFiles(rawMediaFiles)
        }
        val videoClick = rawLinear.videoClick?.let { rawVideoClick -> validateVideoClick(rawVideoClick) }
        val trackingEvents = rawLinear.trackingEvents?.let { rawTrackingEvents ->
            validateTrackingEvents(rawTrackingEvents)
        }
        val adParameters = rawLinear.adParameters?.let { rawAdParameters ->
            validateAdParameters(rawAdParameters)
        }

        // Icons are validated from the possibly null raw list directly, so absent icons and
        // all-invalid icons both give null.
        val icons = validateIcons(rawLinear.icons)

        return if (duration == null || mediaFiles == null) {
            null
        } else {
            Linear(
                skipOffset = skipOffset,
                duration = duration,
                mediaFiles = mediaFiles,
                videoClick = videoClick,
                trackingEvents = trackingEvents,
                adParameters = adParameters,
                icons = icons
            )
        }
    }

    /**
     * Tries the time-code form first and falls back to a percentage. "00:00:05" gives time 5000,
     * while "25%" fails time parsing and gives percentage 25. A value like "abc" throws in toInt
     * and is caught, so it becomes null.
     */
    private fun validateSkipOffset(skipOffset: String?): SkipOffset? {
        return skipOffset?.let {
            try {
                val skipOffsetTimeCode = validateStringTime(skipOffset)
                if (skipOffsetTimeCode == null) {
                    SkipOffset(
                        time = null,
                        percentage = skipOffset.split("%").first().toInt()
                    )
                } else {
                    SkipOffset(
                        time = skipOffsetTimeCode,
                        percentage = null
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The duration uses the same HH:MM:SS[.fraction] parser as skip offsets; an unparseable
     * duration gives null and rejects the linear creative.
     */
    private fun validateDuration(duration: String): Long? {
        return validateStringTime(duration)
    }

    /**
     * Splits off the part after the first dot, then reads hours, minutes and seconds by position.
     * Fewer than three colon parts, or non-numeric parts, throw and yield null. For example
     * "01:02:03.250" gives 3600000 + 120000 + 3000 + 250 = 3723250.
     */
    private fun validateStringTime(value: String): Long? {
        return try {
            val main = value.split(".").first().split(":")
            val hours = main[0].toLong() * HOUR_IN_MILLISECOND
            val minutes = main[1].toLong() * MINUTE_IN_MILLISECOND
            val seconds = main[2].toLong() * SECOND_IN_MILLISECOND
            // The text after the dot is added as a count of milliseconds, taken as it is; with no
            // dot, zero is added.
            val milliseconds = value.split(".").let { if (it.size > 1) it[1].toLong() else 0L }

            hours + minutes + seconds + milliseconds
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Files with missing required attributes are skipped; the result is null only when no file is
     * usable, which rejects the linear creative.
     */
    private fun validateMediaFiles(mediaFiles: List<RawMediaFile>): List<MediaFile>? {
        return mediaFiles.map { rawMediaFile ->
            validateMediaFile(rawMediaFile)
        }.filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * Scalable and maintainAspectRatio may be absent or unparseable and still give a valid media
     * file.
     */
    private fun validateMediaFile(rawMediaFile: RawMediaFile): MediaFile? {
        val scalable = rawMediaFile.scalable?.let { value -> validateScalable(value) }
        val maintainAspectRatio = rawMediaFile.maintainAspectRatio?.let { value ->
            validateMaintainAspectRatio(value)
        }

        // Delivery, type, width, height and URL are required; id and codec are optional.
        return if (
            rawMediaFile.delivery == null
            || rawMediaFile.type == null
            || rawMediaFile.width == null
            || rawMediaFile.height == null
            || rawMediaFile.url == null
        ) {
            null
        } else {
            MediaFile(
                id = rawMediaFile.id,
                delivery = rawMediaFile.delivery,
                type = rawMediaFile.type,
                width = rawMediaFile.width,
                height = rawMediaFile.height,
                bitrate = rawMediaFile.bitrate?.toIntOrNull(),
                minBitrate = rawMediaFile.minBitrate?.toIntOrNull(),
                maxBitrate = rawMediaFile.maxBitrate?.toIntOrNull(),
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                codec = rawMediaFile.codec,
                apiFramework = rawMediaFile.apiFramework,
                url = rawMediaFile.url
            )
        }
    }

    /**
     * Accepts only the exact strings handled by validateStringToBool; anything else, including
     * "TRUE", becomes null.
     */
    private fun validateScalable(value: String): Boolean? {
        return value.validateStringToBool()
    }

    private fun validateMaintainAspectRatio(value: String): Boolean? {
        return value.validateStringToBool()
    }

    /**
     * A click-through item without a URL becomes null, and empty tracking or custom lists become
     * null too.
     */
    private fun validateVideoClick(rawVideoClick: RawVideoClick): VideoClick? {
        val clickThrough = rawVideoClick.clickThrough?.let { rawClickThrough ->
            validateVideoClickItem(
                rawClickThrough
            )
        }
        val clickTracking =
            rawVideoClick.clickTracking?.let { rawClickTracking ->
                validateVideoClickItems(
                    rawClickTracking
                )
            }
        val customClick = rawVideoClick.customClick?.let { rawCustomClick ->
            validateVideoClickItems(
                rawCustomClick
            )
        }

        // The whole element is dropped only when all three parts are missing.
        return if (clickThrough == null && clickTracking == null && customClick == null) {
            null
        } else {
            VideoClick(
                clickThrough = clickThrough,
                clickTracking = clickTracking,
                customClick = customClick
            )
        }
    }

    /**
     * Used for both click tracking and custom clicks; items without URLs are skipped.
     */
    private fun validateVideoClickItems(rawVideoClickItems: List<RawVideoClickItem>): List<VideoClickItem>? {
        return rawVideoClickItems.map { rawVideoClickItem ->
            validateVideoClickItem(rawVideoClickItem)
        }.filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * The URL is required, the id is optional.
     */
    private fun validateVideoClickItem(rawVideoClickItem: RawVideoClickItem): VideoClickItem? {
        return if (rawVideoClickItem.url == null) {
            null
        } else {
            VideoClickItem(
                id = rawVideoClickItem.id,
                url = rawVideoClickItem.url
            )
        }
    }

    /**
     * Unsupported or incomplete events are skipped; null when none remain.
     */
    private fun validateTrackingEvents(rawTrackingEvents: List<RawTracking>): List<Tracking>? {
        return rawTrackingEvents.map { rawTracking ->
            validateTracking(rawTracking)
        }.filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * The event must be present and accepted by TrackingEvents.isSupportedTrackingEvents, and the
     * URL must be present.
     */
    private fun validateTracking(rawTracking: RawTracking): Tracking? {
        return if (
            rawTracking.event == null
            || !TrackingEvents.isSupportedTrackingEvents(rawTracking.event)
            || rawTracking.url == null
        ) {
            null
        } else {
            Tracking(
                event = rawTracking.event,
                url = rawTracking.url
            )
        }
    }

    /**
     * Without data the parameters are dropped; xmlEncoded is passed on as it is, including null.
     */
    private fun validateAdParameters(rawAdParameters: RawAdParameters): AdParameters? {
        return if (rawAdParameters.data == null) {
            null
        } else {
            AdParameters(
                xmlEncoded = rawAdParameters.xmlEncoded,
                data = rawAdParameters.data
            )
        }
    }

    /**
     * Takes a nullable list so that callers can pass raw icons directly, and null in means null
     * out.
     */
    private fun validateIcons(rawIcons: List<RawIcon>?): List<Icon>? {
        return rawIcons?.let { icons ->
            icons.map { rawIcon ->
                validateIcon(rawIcon)
            }.filterNotNull()
                .getNotEmptyListOrNull()
        }
    }

    /**
     * Invalid static resources or icon clicks are dropped on their own and do not reject the icon.
     */
    private fun validateIcon(rawIcon: RawIcon): Icon? {
        val staticResource = rawIcon.staticResource?.let { rawStaticResource ->
            validateStaticResource(rawStaticResource)
        }
        val iconClicks = rawIcon.iconClicks?.let { rawIconClicks ->
            validateIconClicks(rawIconClicks)
        }

        // Program, size and both positions are required; the duration, offset and the other
        // resource kinds are copied unchecked.
        return if (
            rawIcon.program == null
            || rawIcon.width == null
            || rawIcon.height == null
            || rawIcon.xPosition == null
            || rawIcon.yPosition == null
        ) {
            null
        } else {
            Icon(
                program = rawIcon.program,
                width = rawIcon.width,
                height = rawIcon.height,
                xPosition = rawIcon.xPosition,
                yPosition = rawIcon.yPosition,
                duration = rawIcon.duration,
                offset = rawIcon.offset,
                apiFramework = rawIcon.apiFramework,
                staticResource = staticResource,
                iFrameResource = rawIcon.iFrameResource,
                htmlResource = rawIcon.htmlResource,
                iconClicks = iconClicks,
                iconViewTracking = rawIcon.iconViewTracking
            )
        }
    }

    /**
     * The click-through is required; the tracking is copied as it is.
     */
    private fun validateIconClicks(rawIconClicks: RawIconClicks): IconClicks? {
        return if (rawIconClicks.iconClickThrough == null) {
            null
        } else {
            IconClicks(
                iconClickThrough = rawIconClicks.iconClickThrough,
                iconClickTracking = rawIconClicks.iconClickTracking
            )
        }
    }

    /**
     * Needs both the creative type and the URL.
     */
    private fun validateStaticResource(rawStaticResource: RawStaticResource): StaticResource? {
        return if (rawStaticResource.creativeType == null || rawStaticResource.url == null) {
            null
        } else {
            StaticResource(
                creativeType = rawStaticResource.creativeType,
                url = rawStaticResource.url
            )
        }
    }

    /**
     * Shared by in-line and wrapper ads; null when no extension survives.
     */
    private fun validateExtensions(rawExtensions: List<RawExtension>): List<Extension>? {
        return rawExtensions.map { rawExtension ->
            validateExtension(
                rawExtension
            )
        }.filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * The type must be present and accepted by ExtensionsType.isSupportedExtensionsType, and the
     * data must be present.
     */
    private fun validateExtension(rawExtension: RawExtension): Extension? {
        return if (rawExtension.type == null
            || rawExtension.data == null
            || !ExtensionsType.isSupportedExtensionsType(rawExtension.type)
        ) {
            null
        } else {
            Extension(
                type = rawExtension.type,
                data = rawExtension.data
            )
        }
    }

    /**
     * The wrapper counterpart of validateCreatives; null when none remain, which rejects the
     * wrapper.
     */
    private fun validateCreativesWrapper(rawCreatives: List<RawCreative>): List<CreativeWrapper>? {
        return rawCreatives.map { rawCreative -> validateCreativeWrapper(rawCreative) }
            .filterNotNull()
            .getNotEmptyListOrNull()
    }

    /**
     * The apiFramework of the raw creative is not carried over into CreativeWrapper.
     */
    private fun validateCreativeWrapper(rawCreative: RawCreative): CreativeWrapper? {
        val linear = rawCreative.linear?.let { rawLinear -> validateLinearWrapper(rawLinear) }
        return if (linear == null) {
            null
        } else {
            CreativeWrapper(
                id = rawCreative.id,
                sequence = rawCreative.sequence,
                adID = rawCreative.adID,
                linear = linear
            )
        }
    }

    /**
     * A wrapper's linear part has no duration or media files. It needs a video click or tracking
     * events, otherwise it is dropped.
     */
    private fun validateLinearWrapper(rawLinear: RawLinear): LinearWrapper? {
        val videoClick = rawLinear.videoClick?.let { rawVideoClick ->
            validateVideoClick(
                rawVideoClick
            )
        }
        val trackingEvents = rawLinear.trackingEvents?.let { rawTrackingEvents ->
            validateTrackingEvents(
                rawTrackingEvents
            )
        }
        val icons = validateIcons(rawLinear.icons)
        // Icons alone are not enough to keep the linear wrapper.
        return if (videoClick == null && trackingEvents == null) {
            null
        } else {
            LinearWrapper(
                videoClick = videoClick,
                trackingEvents = trackingEvents,
                icons = icons
            )
        }
    }

    /**
     * Extensions are optional; the ad system, the vastAdTagUri URL, the impression and at least
     * one valid creative are required.
     */
    private fun validateWrapper(rawWrapper: RawWrapper): Wrapper? {
        val adSystem = rawWrapper.adSystem?.let { rawAdSystem -> validateAdSystem(rawAdSystem) }
        val creatives = rawWrapper.creatives?.let { rawCreatives ->
            validateCreativesWrapper(
                rawCreatives
            )
        }
        val extensions = rawWrapper.extensions?.let { rawExtensions ->
            validateExtensions(
                rawExtensions
            )
        }

        return if (
            adSystem == null
            || rawWrapper.vastAdTagUri == null
            || rawWrapper.impression == null
            || creatives == null
        ) {
            null
        } else {
            Wrapper(
                adSystem = adSystem,
                url = rawWrapper.vastAdTagUri,
                errors = rawWrapper.errors,
                impression = rawWrapper.impression,
                creatives = creatives,
                extensions = extensions
            )
        }
    }

    /**
     * The content is required, the version is optional.
     */
    private fun validateAdSystem(rawAdSystem: RawAdSystem): AdSystem? {
        return if (rawAdSystem.content == null) {
            null
        } else {
            AdSystem(
                version = rawAdSystem.version,
                content = rawAdSystem.content
            )
        }
    }

    /**
     * Matches exactly, so both the numeric and word forms are recognised in lower case only.
     */
    @Suppress("MagicNumber")
    private fun String.validateStringToBool(): Boolean? {
        return when (this) {
            "1", "true" -> true
            "0", "false" -> false
            else -> null
        }
    }
    /**
     * Only an empty list is turned into null; a null receiver stays null and a non-empty list is
     * returned as it is.
     */
    private fun <T> List<T>?.getNotEmptyListOrNull(): List<T>? = if (this?.isEmpty() == true) {
        null
    } else {
        this
    }

    internal companion object {
        /**
         * 3,600,000 ms per hour, 60,000 ms per minute and 1,000 ms per second, used by
         * validateStringTime.
         */
        private const val HOUR_IN_MILLISECOND = 1000L * 60 * 60
        private const val MINUTE_IN_MILLISECOND = 1000L * 60
        private const val SECOND_IN_MILLISECOND = 1000L
    }
}
