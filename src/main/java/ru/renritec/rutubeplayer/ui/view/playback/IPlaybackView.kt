/*
 * Exposes a playback view's current progress as a float value.
 */
package ru.renritec.rutubeplayer.ui.view.playback

interface IPlaybackView {
    fun getProgress(): Float
}
