package tech.galvatix.player.internal.core.presentation

/**
 * The lifecycle of the player's host (fragment or holder), as the player's components take it.
 */
internal interface LifecycleListener {

    fun onActivityResult(requestCode: Int)

    fun notifyOnResume()

    fun notifyOnStop()

    fun notifyOnStart()

    fun notifyOnPause()

    fun notifyOnDestroyView()

    fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean)
}
