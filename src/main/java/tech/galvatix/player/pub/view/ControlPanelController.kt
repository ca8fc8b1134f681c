package tech.galvatix.player.pub.view

/**
 * Fullscreen and control visibility of a player. A null value is ignored by the setters; the
 * getters return null while it is unknown.
 */
interface ControlPanelController {

    fun setFullscreen(value: Boolean?)

    fun isFullscreen(): Boolean?

    fun setControlVisible(value: Boolean?)

    fun isControlVisible(): Boolean?
}
