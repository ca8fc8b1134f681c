/*
 * Advert player that, after applying each playWhenReady change, calls gainAudioFocus with the same
 * flag.
 */
package tech.galvatix.player.internal.feature.ads.core

import com.google.android.exoplayer2.SimpleExoPlayer

import tech.galvatix.player.internal.core.extension.gainAudioFocus

internal class AdvertExoPlayer(builder: SimpleExoPlayer.Builder) : SimpleExoPlayer(builder) {

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        super.setPlayWhenReady(playWhenReady)
        this.gainAudioFocus(playWhenReady)
    }
}
