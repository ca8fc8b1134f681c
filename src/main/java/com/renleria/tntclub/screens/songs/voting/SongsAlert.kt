/*
 * Shows a non-cancelable dialog with a title and two action buttons. Each button runs its stored
 * listener, if one is set, and then dismisses the dialog. Callers configure the dialog through
 * setTitle, setOkButton and setNegativeButton. The listeners are read only when a button is
 * clicked, so setting them after init still takes effect.
 */
package com.renleria.tntclub.screens.songs.voting

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseDialog

class SongsAlert(context: Context) : BaseDialog(context) {

    private var negativeOnClickListener: View.OnClickListener? = null
    private var okClickListener: View.OnClickListener? = null

    @BindView(R.id.message_text_view)
    internal lateinit var messageTextView: TextView

    @BindView(R.id.title_text_view)
    internal lateinit var titleTextView: TextView

    @BindView(R.id.check_image_view)
    internal lateinit var checkImageView: ImageView

    @BindView(R.id.ok_button)
    internal lateinit var okButton: TextView

    @BindView(R.id.negative_button)
    internal lateinit var negativeButton: TextView

    override fun getLayoutId(): Int = R.layout.songs_alert

    init {
        // Back presses and outside touches do not close the dialog; the click handlers below call
        // dismiss.
        setCancelable(false)

        okButton.setOnClickListener { view ->
            okClickListener?.onClick(view)
            dismiss()
        }

        negativeButton.setOnClickListener { view ->
            negativeOnClickListener?.onClick(view)
            dismiss()
        }
    }

    override fun setTitle(textRes: Int) {
        titleTextView.setText(textRes)
    }

    fun setOkButton(textRes: Int, okClickListener: View.OnClickListener?) {
        okButton.setText(textRes)
        this.okClickListener = okClickListener
    }

    /**
     * The button gets fixed text and no listener, so tapping it only dismisses the dialog; this
     * call is also what makes the button visible.
     */
    fun setNegativeButton() {
        negativeButton.setText(R.string.songs_no_thanks)
        negativeOnClickListener = null
        negativeButton.visibility = View.VISIBLE
    }
}
