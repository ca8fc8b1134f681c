/*
 * Keeps one UmaPlayerState and updates its numeric flags from player events. Each event is applied
 * inside state.transaction. getValue lets a property delegate to this object with by. For example,
 * CONFIGURED, CONTENT_LOADING, CONTENT_LOADED, READY and then PLAY leave flags 1, 4, 32 and 64
 * enabled.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import kotlin.reflect.KProperty
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.UmaPlayerState

internal class PlayerStateDelegate: PlayerEventListener {

    /**
     * The events listened to come from UmaPlayerState.STATE_EVENTS; an event that no branch
     * matches changes nothing.
     */
    override val playerEvents: IntArray = UmaPlayerState.STATE_EVENTS
    private val state: UmaPlayerState = UmaPlayerState()

    /**
     * Returns the same state object on every read, so a holder sees later flag changes without
     * reading the property again.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = state

    // Enables and disables state flags according to the player event
    override fun onEvent(event: Int, data: EventBundle?) {
        state.transaction {
            when (event) {
                UmaPlayerEvents.CONTENT_LOADING -> {
                    enable(2)
                    // Event CONTENT_LOADING enables flag 2 and clears every flag listed here; flag 1 is never
                    // cleared.
                    disable(512, 256, 4, 16384, 4096, 128, 64, 32, 2048, 1024)
                }
                // CONTENT_LOADED swaps 2 for 4; the next CONTENT_LOADING clears 4 again.
                UmaPlayerEvents.CONTENT_LOADED -> {
                    enable(4)
                    disable(2)
                }
                // Besides swapping 256 for 512, BUFFERING_FINISHED clears 16384, the flag that
                // ERROR sets.
                UmaPlayerEvents.BUFFERING_FINISHED -> {
                    enable(512)
                    disable(256)
                    disable(16384)
                }
                UmaPlayerEvents.SEEKING -> {
                    // Events SEEKING and SEEKING_FINISHED keep flags 1024 and 2048 mutually exclusive. Events PLAY and PAUSE
                    // do the same for 64 and 128.
                    enable(1024)
                    disable(2048)
                }
                UmaPlayerEvents.SEEKING_FINISHED -> {
                    enable(2048)
                    disable(1024)
                }
                UmaPlayerEvents.READY -> {
                    enable(32)
                }
                UmaPlayerEvents.PLAY -> {
                    enable(64)
                    disable(128)
                }
                UmaPlayerEvents.PAUSE -> {
                    enable(128)
                    disable(64)
                }
                // FINISH clears the flags set by PLAY, PAUSE, BUFFERING, BUFFERING_FINISHED and
                // READY.
                UmaPlayerEvents.FINISH -> {
                    enable(4096)
                    disable(64, 128, 256, 512, 32)
                }
                UmaPlayerEvents.BUFFERING -> {
                    enable(256)
                    disable(512)
                }
                UmaPlayerEvents.ERROR -> {
                    // ERROR only sets 16384; it is cleared again by CONTENT_LOADING or
                    // BUFFERING_FINISHED.
                    enable(16384)
                }
                UmaPlayerEvents.CONFIGURED -> {
                    enable(1)
                }
            }
        }
    }
}
