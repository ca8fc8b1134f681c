package tech.galvatix.player.internal.feature.ads.midroll.mapper

import tech.galvatix.player.internal.feature.ads.midroll.model.LocalMidroll
import tech.galvatix.player.internal.feature.ads.midroll.model.MidrollAdvert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint

/**
 * Maps [List] of [MidrollAdvert] to [List] of [LocalMidroll].
 * To unwrap `count` and `delay` (detect multiple advertisements).
 * Example:
 *  [MidrollAdvert](name="ad1", start=30.0, count=5, delay=10.0)
 *
 * is mapped to:
 *  [LocalMidroll](name="ad1", timeSec=30.0)
 *  [LocalMidroll](name="ad1", timeSec=40.0)
 *  [LocalMidroll](name="ad1", timeSec=50.0)
 *  [LocalMidroll](name="ad1", timeSec=60.0)
 *  [LocalMidroll](name="ad1", timeSec=70.0)
 *
 * Adverts without `count`/`delay` are mapped once if they have a start, otherwise skipped.
 *
 * @see MidrollAdvert
 * @see LocalMidroll
 */
internal fun List<MidrollAdvert>.mapToLocalMidrolls(): List<LocalMidroll> {
    // Entries keep input order per advert and are not sorted by time.
    return flatMap { midroll ->
        when {
            // Both count and delay must be non-null and nonzero. A zero in either falls through to
            // the single-entry branch. A negative count makes List() throw.
            midroll.count != null && midroll.count != 0 && midroll.delay != null && midroll.delay != 0.0 ->
                List(midroll.count) { i ->
                    LocalMidroll(
                        advert = Advert(
                            name = midroll.name ?: "",
                            urlTemplate = midroll.urlTemplate ?: "",
                            start = midroll.start ?: 0.0,
                            count = midroll.count,
                            delay = midroll.delay,
                            onlyFire = midroll.onlyFire ?: false,
                            xmlTimeout = midroll.xmlTimeout ?: 0.0,
                            adTimeout = midroll.adTimeout
                        ),
                        false,
                        startTime = (midroll.start ?: 0.0) + (midroll.delay * i),
                        isNeedPlaying = true,
                    )
                }

            // A single entry records count 0 and delay 0.0 in its Advert, whatever the input had.
            midroll.start != null -> listOf(
                LocalMidroll(
                    advert = Advert(
                        name = midroll.name ?: "",
                        urlTemplate = midroll.urlTemplate ?: "",
                        start = midroll.start ?: 0.0,
                        count = 0,
                        delay = 0.0,
                        onlyFire = midroll.onlyFire ?: false,
                        xmlTimeout = midroll.xmlTimeout ?: 0.0,
                        adTimeout = midroll.adTimeout
                    ),
                    false,
                    startTime = midroll.start ?: 0.0,
                    isNeedPlaying = true
                )
            )

            else -> emptyList()
        }
    }
}

/**
 * Maps [CuePoint]s to [LocalMidroll]s with the given [Advert]; returns null without an advert.
 */
internal fun List<CuePoint>.mapToLocalMidrolls(advert: Advert?): List<LocalMidroll>? {
    // Null, not an empty list, so "no advert" differs from an empty cue list.
    if (advert == null) {
        return null
    }

    // All entries share the same Advert instance.
    return this.map {
        LocalMidroll(
            advert = advert,
            false,
            isNeedPlaying = true,
            startTime = it.timeSec.toDouble(),
            showNavigation = it.showNavigation
        )
    }
}
