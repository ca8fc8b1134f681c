/*
 * Non-cancellable dialog built from alert_info with a title, message, image, checkbox and OK
 * button. Callers fill it through the setters and set an OnButtonClick; pressing OK reports the
 * checkbox state to that listener, then dismisses the dialog.
 */
package com.renleria.tntclub.screens.splash

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseDialog
import com.renleria.tntclub.utils.TextUtils

class InfoAlert : BaseDialog {

    @BindView(R.id.checkbox)
    lateinit var checkBox: CheckBox
    @BindView(R.id.image_view)
    lateinit var imageView: ImageView
    @BindView(R.id.message_text_view)
    lateinit var messageTextView: TextView
    @BindView(R.id.ok_button)
    lateinit var okButton: Button
    @BindView(R.id.title_text_view)
    lateinit var titleTextView: TextView

    /**
     * Stays null until set; with no listener, OK still dismisses the dialog.
     */
    private var onButtonClick: OnButtonClick? = null

    constructor(context: Context) : super(context)

    override fun init(context: Context) {
        // okButton is used right after this call; a lateinit view that is still unassigned would
        // throw UninitializedPropertyAccessException.
        super.init(context)

        okButton.setOnClickListener {
            // The state is read at click time, so after hideCheckBox the listener still gets the
            // hidden box's current value.
            onButtonClick?.onButtonClick(checkBox.isChecked)
            dismiss()
        }

        // Back presses and outside touches cannot close it.
        this.setCancelable(false)
    }

    fun setOkButtonText(text: String?) {
        TextUtils.bindTextView(text, okButton)
    }

    override fun getLayoutId(): Int = R.layout.alert_info

    fun hideCheckBox() {
        checkBox.visibility = View.GONE
    }

    fun setTitle(title: String?) {
        TextUtils.bindTextView(title, titleTextView)
    }

    fun setMessage(message: String?) {
        TextUtils.bindTextView(message, messageTextView)
    }

    fun setImageRes(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setOnButtonClickListener(onButtonClick: OnButtonClick?) {
        this.onButtonClick = onButtonClick
    }

    interface OnButtonClick {
        fun onButtonClick(checked: Boolean)
    }
}
