/*
 * Mobile midroll caption view that chooses its layout from the current screen state and always
 * treats the content as non-TV when it shows the caption with its time duration.
 */
package tech.galvatix.player.internal.feature.ads.midroll

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.TimedComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.feature.ads.midroll.caption.AbstractPlatformMidrollCaptionView
import tech.galvatix.player.pub.view.PlayerController

internal class MobileMidrollCaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    private val componentEventManager: ComponentEventManager?
): AbstractPlatformMidrollCaptionView(context, attrs, defStyleAttrs, componentEventManager), TimedComponent {

    override lateinit var playerController: PlayerController

    /**
     * As a getter, this follows ScreenStateResolver on each read: it gives the portrait fullscreen
     * layout, the landscape fullscreen layout, or the default layout for any other state.
     */
    override val captionLayout: Int get() = when (ScreenStateResolver.screenState) {
        ScreenState.FULLSCREEN_PORTRAIT -> R.layout.uma_midroll_caption_fullscreen_portrait
        ScreenState.FULLSCREEN_LANDSCAPE -> R.layout.uma_midroll_caption_fullscreen
        else -> R.layout.uma_midroll_caption
    }

    /**
     * The caller's isTVContent is ignored, and the base class always receives false.
     */
    override fun showCaptionsWithTimeDuration(isTVContent: Boolean) {
        super.showCaptionsWithTimeDuration(false)
    }
}
