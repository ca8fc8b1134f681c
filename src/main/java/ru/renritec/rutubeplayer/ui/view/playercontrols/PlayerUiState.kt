package ru.renritec.rutubeplayer.ui.view.playercontrols

/**
 * Parts of the player UI that SimplePlayerControlsView shows (each maps to its views); the
 * companion sets are the combinations that the controller switches to.
 */
enum class PlayerUiState {
    LOADING,
    ERROR,
    VIDEO_CONTROLS,
    VIDEO_PROGRESS_INFO,
    AD,
    PLAY_PAUSE,
    EMPTY,
    NEXT_VIDEO,
    LOADING_WEBVIEW,
    PLAY_PAUSE_WEBVIEW,
    COLLAPSE;

    companion object {
        val CONTROLS_AND_PLAY = setOf(VIDEO_CONTROLS, PLAY_PAUSE, COLLAPSE)
        val CONTROLS_AND_LOADING = setOf(VIDEO_CONTROLS, LOADING, COLLAPSE)
        val CONTROLS_AND_INFO = setOf(VIDEO_CONTROLS, VIDEO_PROGRESS_INFO)
        val EMPTY_COLLAPSE = setOf(EMPTY, COLLAPSE)
        val ERROR_COLLAPSE = setOf(ERROR, COLLAPSE)
    }
}
