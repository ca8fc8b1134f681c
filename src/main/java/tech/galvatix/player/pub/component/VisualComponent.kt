package tech.galvatix.player.pub.component

import android.widget.FrameLayout

/**
 * A component that is a view: the controller adds it to the player's container with
 * [frameLayoutParams].
 */
interface VisualComponent : Component {

    val frameLayoutParams: FrameLayout.LayoutParams
}
