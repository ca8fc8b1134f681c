/*
 * Exposes an injected player component container as a plain View for a Flutter host to embed.
 * MobilePlayerComponent fills the lateinit controllers in init, so every member reads state that
 * only exists once construction has finished. Fullscreen and control-visibility calls go straight
 * to componentController, and getView hands back its componentContainer. Unlike UmaPlayer, this
 * class assigns no container and registers no components itself.
 */
package tech.galvatix.player.pub

import android.content.Context
import android.view.View
import tech.galvatix.player.internal.MobilePlayerComponent
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.MobileUmaPlayer
import tech.galvatix.player.pub.view.PipController
import tech.galvatix.player.pub.view.PlayerController

class FlutterHolder(
    context: Context,
    private val components: List<Component>
) : MobileUmaPlayer {

    override lateinit var advertPlayerController: AdvertPlayerController
    override lateinit var playerController: PlayerController
    @set:JvmName("setComponentController\$player_mobileRelease")
    internal lateinit var componentController: MobileComponentController
    lateinit var pipController: PipController

    init {
        MobilePlayerComponent.newInstance(context).inject(this)
    }

    /**
     * Returns the container the injected controller already holds; nothing here creates or
     * attaches it.
     */
    fun getView(): View = componentController.componentContainer

    override fun setFullscreen(value: Boolean?) {
        componentController.setFullscreen(value)
    }

    override fun isFullscreen(): Boolean? = componentController.isFullscreen()

    override fun setControlVisible(value: Boolean?) {
        componentController.setControlVisible(value)
    }

    override fun isControlVisible(): Boolean? = componentController.isControlVisible()

    override fun getComponents(): List<Component> = components
}
