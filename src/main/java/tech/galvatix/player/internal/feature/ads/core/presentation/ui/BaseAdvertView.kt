package tech.galvatix.player.internal.feature.ads.core.presentation.ui

import com.google.android.exoplayer2.ExoPlayer

/**
 * Only unmute and mute have default bodies, so every other member must be implemented. Passing
 * null to setPlayer releases the view from its current player.
 */
internal interface BaseAdvertView {

    /**
     * Initializes the play button.
     */
    fun initPlayButton()

    /**
     * Set ui representation This view for advert
     *
     * @param player - null for release view with current player
     */
    fun setPlayer(player: ExoPlayer?)

    /**
     * Shows the video after the advert
     */
    fun showVideoAfterAdvert()

    /**
     * show play button at default advert
     */
    fun showPlayButton()

    /**
     * hide play button
     */
    fun hidePlayButton()

    /**
     * Changes play button visibility
     */
    fun changePlayButtonVisibility()

    /**
     * This method is call when ad is in skipping condition
     */
    fun showSkipAd()

    /**
     * Hiding button skip video
     */
    fun hideSkip()

    /**
     * Hiding view skip video
     */
    fun hideSkipTime()

    /**
     * Update play button depending on state player
     */
    fun updatePlayButton(playWhenReady: Boolean)

    /**
     * Hides the advert view
     */
    fun hide()

    /**
     * Method call remaining time for skipping advert
     */
    fun showSkipTime(time: Long)

    /**
     Method call PassThrough text
     */
    fun showPassThrough(current: Int, total: Int)

    /**
     Method call Hide PassThrough text
     */
    fun hidePassThrough()

    fun updateDuration(duration: Long)

    // Shows the given through text
    fun showThrough(throughText: String)

    /**
     * Mute and unmute hooks, no-op by default
     */
    fun unmute() {}
    fun mute() {}
}
