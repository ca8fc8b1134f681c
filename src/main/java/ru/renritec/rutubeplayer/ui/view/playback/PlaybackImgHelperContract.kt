/*
 * Contract for loading a preview image into a view switcher.
 */
package ru.renritec.rutubeplayer.ui.view.playback

interface PlaybackImgHelperContract {
    fun loadImageToViewSwitcher()
}
