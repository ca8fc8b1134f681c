/*
 * A concrete smoking notice that picks its layout by screen state and listens for fullscreen and
 * picture-in-picture changes on top of the base events.
 */
package tech.galvatix.player.internal.feature.restrictions.smoking

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class SmokingRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    eventManager: EventManager? = null,
) : AbstractSmokingRestrictionComponent(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    eventManager = eventManager,
) {
    /**
     * This is a getter, so the fullscreen or normal layout is chosen anew each time show()
     * inflates it.
     */
    override val layout: Int get() =
        if (ScreenStateResolver.isFL) R.layout.uma_smoking_restriction_fullscreen else R.layout.uma_smoking_restriction

    /**
     * Returns a fixed id, whatever id is assigned to the view.
     */
    override fun getId(): Int = R.id.uma_smoking_restriction_root

    /**
     * Adds events FULLSCREEN_ON and FULLSCREEN_OFF to those the base component already listens for.
     */
    override val playerEvents: IntArray = super.playerEvents + intArrayOf(UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF)
    /**
     * Also listens for picture-in-picture mode changes from the component controller.
     */
    override val componentEvents: IntArray = super.componentEvents + intArrayOf(ComponentEvents.ON_PIP_MODE_CHANGED)
}
