/*
 * Turns a chain of VAST responses into a playback decision and UI settings for one ad, and picks a
 * media file that fits the screen width. handleAd takes the creative and media file from the last
 * response only, but looks up extensions across all responses through findExtension. findExtension
 * prefers responses that hold fewer than two ads. Any exception inside handleAd ends in an
 * unsuccessful result instead of propagating.
 */
package ru.renritec.rutubeplayer.player.controller.helper

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.request.base.createUniqueId
import ru.renritec.rutubeapi.network.vast.PixelRequest
import ru.renritec.rutubeapi.network.vast.VastResponse
import ru.renritec.rutubeapi.network.vast.model.VastExtension
import ru.renritec.rutubeapi.network.vast.model.VastMediaFile
import ru.renritec.rutubeplayer.model.ads.RtAd
import ru.renritec.rutubeplayer.model.ads.SelectedVastCreativeMediaFile
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo
import ru.renritec.rutubeplayer.player.controller.model.VastUiInfo

/**
 * The result is unsuccessful for empty input, any VAST error, or a last response flagged noAd, and
 * successful without media for noBanner. Otherwise isSuccess is false only when the Allowblock
 * extension parses to 0. selectedFile must not be null once the inline ad has creatives, or the
 * catch below returns failure.
 */
fun handleAd(
    ad: RtAd,
    responses: List<VastResponse>,
    selectedFile: SelectedVastCreativeMediaFile?,
    settingSkipSingle: Boolean,
    vastExecutor: RtNetworkExecutor
): AdPlayingInfo {
    try {
        if (responses.isEmpty()) {
            return AdPlayingInfo(isSuccess = false, ad = ad)
        }
        val error = responses.any {
            it.vast?.isError() == true
        }
        // Если задан тэг ошибки, вернуть неуспешное выполнение
        if (error) {
            // Error pixels are sent for the error URLs of every response, not just the one whose
            // vast reports an error.
            val errors = responses.mapNotNull { it.vast?.errors }.flatten()
            errors.forEach {
                vastExecutor.execute(PixelRequest(it, METHOD.GET.name, null))
            }
            return AdPlayingInfo(isSuccess = false, ad = ad)
        }

        // noBanner is checked before noAd, so a response with both flags counts as success.
        if (responses.last().noBanner) {
            return AdPlayingInfo(isSuccess = true, ad = ad)
        }

        if (responses.last().noAd) {
            return AdPlayingInfo(isSuccess = false, ad = ad)
        }

        val inline = responses.last().vast?.ad?.firstOrNull()?.inLine

        val vastCreative =
            inline?.creatives?.getOrNull(selectedFile!!.selectedCreativeIndex)

        val vastMediaFile = vastCreative?.mediaFiles?.getOrNull(selectedFile!!.selectedMediaFile)
        val bitrate = vastMediaFile?.bitrate
        val mediaFile = vastMediaFile?.url

        // A missing or non-zero Allowblock leaves the ad allowed; only an explicit 0 blocks it.
        val allowBlockExtension = responses.findExtension("Allowblock")
        val blockAd = allowBlockExtension?.parseLong() == 0L
        val allowAd = !blockAd

        val timeBeforeSkip = vastCreative?.parseDurationToSeconds()?.toInt() ?: 0
        val time1Extension = responses.findExtension("skipTime")?.parseTimeToSeconds()?.toInt()
        val time2Extension = responses.findExtension("skipTime2")?.parseTimeToSeconds()?.toInt()

        // For example, with skipTime 10 and skipTime2 5, the non-single setting picks 5. The
        // single setting ignores skipTime and uses skipTime2 alone, which may be null.
        val skipTimePreResult = if (!settingSkipSingle) {
            if (time1Extension != null && time2Extension != null) {
                minOf(time1Extension, time2Extension)
            } else {
                time1Extension ?: time2Extension
            }
        } else {
            time2Extension
        }

        // The skip point never exceeds the creative duration. With a duration of 30 and an
        // extension result of 5 this gives 5; with no extension it gives 30, and skipAvailable is
        // then false.
        val skipTime = minOf(timeBeforeSkip, skipTimePreResult ?: timeBeforeSkip)

        // The wait ends three seconds before the skip point and is clamped at zero. A skipTime of
        // 5 gives 2, and a skipTime of 2 gives -1, which becomes 0.
        val waitLogic = if (skipTime == 0) 0 else skipTime - 3
        val correctWaitTime = if (waitLogic < 0) 0 else waitLogic

        val hideControlsBoolean = responses.findExtension("controls")?.parseLong() == 0L
        val skipLogicBoolean = skipTime < timeBeforeSkip
        val link = vastCreative?.clickThrough?.getOrNull(0)

        val isClickableExtension = responses.findExtension("isClickable")?.parseLong() == 1L
        // A link counts as clickable only when controls are not hidden and isClickable parses to
        // exactly 1.
        val isClickable = !hideControlsBoolean && isClickableExtension

        val linkText = responses.findExtension("linkTxt")?.decodedString()

        val vastData = VastUiInfo(
            hideControls = hideControlsBoolean,
            skipAvailable = skipLogicBoolean,
            isClickable = isClickable,
            skipTime = skipTime,
            clickCreativeLink = link,
            linkText = linkText
        )
        val vasts = responses.mapNotNull { it.vast }

        return AdPlayingInfo(
            isSuccess = allowAd,
            adWaitTime = correctWaitTime,
            ad = ad,
            vastUiInfo = vastData,
            vasts = vasts,
            uuidOriginalPixel = createUniqueId(),
            mediaFile = mediaFile,
            bitRate = bitrate
        )
    } catch (e: Exception) {
        // Parsing failures and the selectedFile null assertion end up here and fall through to the
        // unsuccessful return.
        e.printStackTrace()
    }
    return AdPlayingInfo(isSuccess = false, ad = ad)
}

/**
 * Uses the current display width from WindowManager. It returns null only for an empty list,
 * because otherwise the first file is kept as the fallback.
 */
fun selectMediaFile(context: Context, mediaFiles: List<VastMediaFile>): VastMediaFile? {
    val metrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(metrics)

    var selectedFile: VastMediaFile? = null
    for (mediaFile in mediaFiles) {
        if (selectedFile == null) {
            selectedFile = mediaFile
        } else {
            val wf = mediaFile.width?.toInt() ?: continue
            val wsf = selectedFile.width?.toInt()
            // Keeps the widest file that is strictly narrower than the screen. The first file is
            // only a fallback, replaced when it has no width or does not fit, and later files
            // without a width are skipped.
            if (wf < metrics.widthPixels && (wsf == null || wsf >= metrics.widthPixels || wf > wsf)) {
                selectedFile = mediaFile
            }
        }
    }
    return selectedFile
}

/**
 * Responses with fewer than two ads, including those without a vast, are searched before the rest,
 * and each group keeps its original order. Each response is checked in its first ad's inline part,
 * then its wrapper. The first match is returned, or null if none matches.
 */
private fun List<VastResponse>.findExtension(name: String): VastExtension? {
    val onlyOneAd = mutableListOf<VastResponse>()

    // Расширение берется, сперва из только одной рекламы
    val onlyOneAdList = filter { (it.vast?.ad?.size ?: 0) < 2 }
    onlyOneAd.addAll(onlyOneAdList)

    // После из остальных рекламы
    val otherAdList = filter { (it.vast?.ad?.size ?: 0) >= 2 }
    onlyOneAd.addAll(otherAdList)

    val find = onlyOneAd.mapNotNull { vastResponse ->
        val inline = vastResponse.vast?.ad?.firstOrNull()?.inLine
        inline?.findExtension(name) ?: vastResponse.vast?.ad?.firstOrNull()?.wrapper?.findExtension(
            name
        )
    }
    return find.firstOrNull()?.let { it }
}
