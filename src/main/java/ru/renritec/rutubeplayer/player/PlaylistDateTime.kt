package ru.renritec.rutubeplayer.player

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

/** Wall-clock start of a live HLS playlist (its program date time) in milliseconds, null without one. */
fun HlsMediaPlaylist?.getDateTime(): Long? =
    if (this != null && hasProgramDateTime) startTimeUs / 1000 else null
