/*
 * Provides a button that reads its text and starting state from TntDefaultButton XML attributes
 * and always centers its text. It forces an exact fixed height whatever the parent asks. The state
 * controls the background and clickability, and setState later sends runtime changes through the
 * same handler that the constructor uses.
 */
package com.renleria.tntclub.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.renleria.tntclub.common.R
import com.renleria.tntclub.common.toPx

class TntDefaultButton : AppCompatButton {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    /**
     * The super call wraps the context in the AppCompat button style, while the custom attributes
     * below are read from the unwrapped context.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(
            context, R.style.Widget_AppCompat_Button
        ), attrs, defStyleAttr
    ) {
        var a = context.obtainStyledAttributes(attrs, R.styleable.TntDefaultButton)
        a.apply {
            setText(getString(R.styleable.TntDefaultButton_text))
            gravity = Gravity.CENTER
            // A missing state attribute reads as 0, which gives the enabled look.
            handleState(getInt(R.styleable.TntDefaultButton_state, 0))
        }
        // The TypedArray must be recycled, and only after every get call on it.
        a.recycle()
    }

    fun setText(message: String) {
        // The cast picks the framework's CharSequence overload instead of calling this method
        // again.
        super.setText(message as CharSequence)
    }

    // 0 = ENABLED, 1 = DISABLED (State ordinals)
    private fun handleState(ordinal: Int) {
        // Any value other than 0 or 1 matches no branch and changes nothing.
        when (ordinal) {
            0 -> {
                background = ContextCompat.getDrawable(context, R.drawable.default_button_bg)
                setTextColor(ContextCompat.getColor(context, R.color.color_accent_second))
                isClickable = true
            }
            // The text color is left as it was, so a button switched from enabled keeps its accent
            // text color.
            1 -> {
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.default_button_bg_disabled
                )
                isClickable = false
            }
        }
    }

    // Height is fixed at 38dp regardless of the measure spec
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec is forwarded as given; the parent's height constraint is ignored.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(38.toPx(), View.MeasureSpec.EXACTLY)
        )
    }

    fun setState(state: State) {
        // This relies on ENABLED and DISABLED keeping ordinals 0 and 1. Reordering the enum would
        // swap the two looks.
        handleState(state.ordinal)
    }

    enum class State {
        ENABLED,
        DISABLED
    }

}
