/*
 * A row view for one topic. It inflates its own layout into itself and pads every side equally.
 * setViewState switches the row between its plain and chosen look by changing the check icon, the
 * label color and the label text. The state object decides the look, and the view keeps no state
 * of its own besides its child views.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.featureprofile.R

class FeedBackTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.feed_back_topic_veiw, this)
        // Uses 16, converted by toPx, for all four sides.
        setPadding(16.toPx(), 16.toPx(), 16.toPx(), 16.toPx())
    }

    fun setViewState(state: FeedBackTopicViewState) {
        // The two branches cover both subclasses of the sealed state, so every state sets the
        // icon, the color and the text.
        when (state) {
            is FeedBackTopicViewState.SimpleState -> {
                // GONE hides the check icon and also frees its space in the layout.
                findViewById<AppCompatImageView>(R.id.ivFeedBackDialogChosen).visibility =
                    View.GONE
                findViewById<AppCompatTextView>(R.id.tvFeedBackDialogTopicCategory).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.feed_back_dialog_topic
                    )
                )
                // The text is set in both branches, so a change of state also refreshes the label.
                findViewById<AppCompatTextView>(R.id.tvFeedBackDialogTopicCategory).text =
                    state.text
            }
            is FeedBackTopicViewState.ChosenState -> {
                findViewById<AppCompatImageView>(R.id.ivFeedBackDialogChosen).visibility =
                    View.VISIBLE
                // MULTIPLY mode tints the check icon by multiplying its pixels with the blue
                // color.
                findViewById<AppCompatImageView>(R.id.ivFeedBackDialogChosen).setColorFilter(
                    ContextCompat.getColor(context, R.color.feed_back_dialog_blue),
                    PorterDuff.Mode.MULTIPLY
                )
                findViewById<AppCompatTextView>(R.id.tvFeedBackDialogTopicCategory).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.feed_back_dialog_blue
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvFeedBackDialogTopicCategory).text =
                    state.text
            }
        }
    }
}
