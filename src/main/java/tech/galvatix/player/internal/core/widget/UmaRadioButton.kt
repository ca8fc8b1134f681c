/*
 * Builds a right-panel radio button entirely in code. Its width, padding, background and text size
 * are read from ScreenStateResolver once, at construction. The standard radio circle is removed;
 * the checked state is shown instead by a left compound icon and the text colour, both set in
 * setChecked. Later screen-state changes are picked up only by the mark padding, which setChecked
 * reads again each time.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver

internal class UmaRadioButton(
    context: Context,
    name: CharSequence,
    typeTag: Any?,
    isInactive: Boolean = false,
    @ColorInt private val skinColor: Int = Color.WHITE
) : AppCompatRadioButton(context) {

    init {
        // The first matching state wins; in any other state the width is left as it is.
        when {
            ScreenStateResolver.isPortrait -> R.dimen.uma_right_panel_width
            ScreenStateResolver.isFP -> R.dimen.uma_right_panel_width_fullscreen_portrait_mode
            ScreenStateResolver.isFL -> R.dimen.uma_right_panel_width_fullscreen_mode
            else -> null
        }?.let { width = resources.getDimensionPixelSize(it) }

        text = name
        // typeTag may be null; it is stored as the view's tag.
        setTag(typeTag)

        // Removing the button drawable hides the standard circle; the check mark comes from
        // setChecked instead.
        buttonDrawable = null
        background = ContextCompat.getDrawable(context, when {
            ScreenStateResolver.isFullscreen -> R.drawable.uma_radio_button_background_fullscreen
            else -> R.drawable.uma_radio_button_background
        })
        buttonTintList = ContextCompat.getColorStateList(context, R.color.uma_right_panel_radio_button_check_color_state)

        // An inactive button ignores clicks and is drawn at 60 percent opacity.
        isClickable = !isInactive
        alpha = if (isInactive) 0.6f else 1f

        val radioButtonPadding = resources.getDimensionPixelSize(
            if (ScreenStateResolver.isFL) R.dimen.uma_right_panel_radio_button_padding_fullscreen_mode
            else R.dimen.uma_right_panel_radio_button_padding
        )
        val radioButtonPaddingTop = resources.getDimensionPixelSize(
            if (ScreenStateResolver.isFL) R.dimen.uma_right_panel_radio_button_padding_top_fullscreen_mode
            else R.dimen.uma_right_panel_radio_button_padding_top
        )
        // The side value goes on left and right, and the top value on top and bottom.
        setPadding(radioButtonPadding, radioButtonPaddingTop, radioButtonPadding, radioButtonPaddingTop)

        setTextColor(ContextCompat.getColor(context, R.color.uma_white_70))
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so no second
        // scaling is applied.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(
                when {
                    ScreenStateResolver.isFL -> R.dimen.uma_right_panel_text_size_fullscreen_mode
                    else -> R.dimen.uma_right_panel_text_size
                }
            )
        )

    }

    override fun setChecked(checked: Boolean) {
        // super runs first so that isChecked below reflects the new state.
        super.setChecked(checked)
        @DrawableRes val icon = when {
            isChecked -> R.drawable.uma_ic_check_mark
            else -> R.drawable.uma_ic_check_mark_not_check
        }
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
        compoundDrawablePadding = resources.getDimensionPixelSize(
            when {
                ScreenStateResolver.isFL -> R.dimen.uma_right_panel_radio_mark_padding_fullscreen
                else -> R.dimen.uma_right_panel_radio_mark_padding
            }
        )
        // Checked items turn fully white; unchecked ones go back to the uma_white_70 colour set in
        // init.
        setTextColor(if (isChecked) Color.WHITE else ContextCompat.getColor(context, R.color.uma_white_70))

    }
}
