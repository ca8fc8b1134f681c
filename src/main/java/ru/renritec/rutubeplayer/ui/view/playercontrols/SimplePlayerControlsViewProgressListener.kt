/*
 * Relays PlaybackView progress events to the controls' listener with the same progress value. When
 * no listener is attached, each event is dropped.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import ru.renritec.rutubeplayer.ui.view.playback.PlaybackView

internal class SimplePlayerControlsViewProgressListener(
        private val controls: SimplePlayerControlsView
) : PlaybackView.ProgressListener {
    override fun onIndicatorIsDragging(progress: Float) {
        controls.listener?.onProgressIndicatorDragging(progress)
    }

    override fun onIndicatorIsDraggingAlter(progress: Float) {
        controls.listener?.onProgressIndicatorDraggingAlter(progress)
    }

    /**
     * A progress change is reported to the listener as onProgressIndicatorRelease.
     */
    override fun onProgressChange(progress: Float) {
        controls.listener?.onProgressIndicatorRelease(progress)
    }
}
