/*
 * Declares every callback the player controls emit, covering progress dragging, button clicks and
 * ad or error actions. It also inherits the skip and select-video callbacks, so one listener
 * object receives them all.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import ru.renritec.rutubeplayer.ui.view.PlayerSelectVideoView
import ru.renritec.rutubeplayer.ui.view.skip.SkipViewListener

interface IPlayerControlsListener : SkipViewListener, PlayerSelectVideoView.IPlayerSelectVideoListener {

    fun onProgressIndicatorDragging(progress: Float)

    fun onProgressIndicatorDraggingAlter(progress: Float)

    /**
     * Called with the value that PlaybackView reports through onProgressChange.
     */
    fun onProgressIndicatorRelease(progress: Float)

    fun onPlayButtonClick()

    fun onAdWebPageClicked()

    fun onErrorButtonClick()

    fun onErrorUrlClick()

    fun onNextVideoClick()

    fun onPreviousVideoClick()

    fun onFullscreenClick()

    fun onMenuClick()

    fun onAdSkipClicked()
}
