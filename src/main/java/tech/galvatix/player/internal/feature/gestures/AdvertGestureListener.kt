package tech.galvatix.player.internal.feature.gestures

/**
 * Interface of an object which listens to advert gestures
 */
interface AdvertGestureListener {
    /**
     * x is nullable, so implementations must handle a missing horizontal position.
     */
    fun onVerticalScroll(distanceY: Float, x: Float?)
    fun onSingleTap()
}
