package tech.galvatix.player.internal.core.extension

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes

/**
 * When playback starts, the player takes the audio focus of a movie (and handles its loss);
 * a pause leaves the focus as it is.
 */
internal fun ExoPlayer.gainAudioFocus(playWhenReady: Boolean) {
    if (!playWhenReady) return
    val attributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .build()
    setAudioAttributes(attributes, true)
}
