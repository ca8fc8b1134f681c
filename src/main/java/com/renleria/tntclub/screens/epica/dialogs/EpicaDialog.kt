/*
 * Non-cancelable dialog showing an Epica icon, an optional title and message, and up to two
 * buttons. Each setter makes its view visible and binds the text, and the button setters also
 * store a listener in a field. The click handlers are attached once in init and read those fields
 * only when tapped. Setters can therefore run in any order, and each tap runs the stored listener,
 * if there is one, and then dismisses.
 */
package com.renleria.tntclub.screens.epica.dialogs

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.R.id
import com.renleria.tntclub.base.ui.legacy.BaseDialog
import com.renleria.tntclub.utils.TextUtils

class EpicaDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Read when a button is tapped, so a later setter replaces the action; null means the button
     * only dismisses.
     */
    private var positiveBtnClickListener: View.OnClickListener? = null
    private var negativeBtnClickListener: View.OnClickListener? = null

    init {
        // Back presses and outside taps do not close the dialog, so it closes through the buttons
        // or an explicit dismiss call.
        setCancelable(false)
        setIcon(R.drawable.ic_epica_popup)
        findViewById<Button>(id.positiveBtn).setOnClickListener {
            positiveBtnClickListener?.onClick(it)
            // Dismiss runs after the listener, so the listener still sees the dialog showing.
            dismiss()
        }
        findViewById<TextView>(id.negativeBtn).setOnClickListener {
            negativeBtnClickListener?.onClick(it)
            dismiss()
        }
    }

    /**
     * Resolves the string resource and then uses the CharSequence overload, so both paths show the
     * title view.
     */
    override fun setTitle(resId: Int) {
        setTitle(TextUtils.getString(resId))
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(id.titleTextView).visibility = View.VISIBLE
        TextUtils.bindTextView(title, findViewById<TextView>(id.titleTextView))
    }


    fun setMessage(resId: Int) {
        setMessage(TextUtils.getString(resId))
    }

    fun setMessage(message: CharSequence) {
        findViewById<TextView>(id.messageTextView).visibility = View.VISIBLE
        TextUtils.bindTextView(message, findViewById<TextView>(id.messageTextView))
    }


    fun setIcon(resId: Int) {
        findViewById<ImageView>(id.iconImageView).visibility = View.VISIBLE
        findViewById<ImageView>(id.iconImageView).setImageResource(resId)
    }


    fun setPositiveBtn(resId: Int, clickListener: View.OnClickListener? = null) {
        setPositiveBtn(TextUtils.getString(resId), clickListener)
    }

    /**
     * Replaces any earlier listener; passing null keeps the button visible but makes it only
     * dismiss.
     */
    fun setPositiveBtn(text: CharSequence, clickListener: View.OnClickListener?) {
        positiveBtnClickListener = clickListener
        findViewById<Button>(id.positiveBtn).visibility = View.VISIBLE
        TextUtils.bindTextView(text, findViewById<Button>(id.positiveBtn))
    }


    fun setNegativeBtn(resId: Int, clickListener: View.OnClickListener? = null) {
        setNegativeBtn(TextUtils.getString(resId), clickListener)
    }

    fun setNegativeBtn(text: CharSequence, clickListener: View.OnClickListener?) {
        negativeBtnClickListener = clickListener
        findViewById<TextView>(id.negativeBtn).visibility = View.VISIBLE
        TextUtils.bindTextView(text, findViewById<TextView>(id.negativeBtn))
    }

    /**
     * Supplies the layout resource that holds the views looked up by id above.
     */
    override fun getLayoutId(): Int {
        return R.layout.epica_dialog
    }
}
