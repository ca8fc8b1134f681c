package tech.galvatix.player.internal.feature.restrictions.age

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver

internal class AgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractAgeRestrictionComponent(context, attrs, defStyleAttr) {

    /**
     * Resolved on every read, so each show() inflates the layout matching the current
     * ScreenStateResolver.isFL result.
     */
    override val layout: Int
        get() = if (ScreenStateResolver.isFL) R.layout.uma_age_restriction_fullscreen else R.layout.uma_age_restriction

    override fun getId(): Int = R.id.uma_age_restriction_root
}
