/*
 * Shows a shop dialog with an optional picture, a title, text and up to two buttons, and reports
 * the user's action to the host activity's listening fragments. newInstance(content) parcels a
 * DialogContent that initUi applies directly. newInstance(dialogKey, message) instead stores a key
 * ordinal and a message, and these reach the presenter, which builds the content and calls
 * applyContent. The button handlers and onDismiss all report through one clickListener, which
 * onAttach creates and which clears itself after its first use.
 */
package com.renleria.tntclub.featureshop.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.Window
import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseDialogKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.screens.DialogDataQualifier
import com.renleria.tntclub.featureshop.screens.DialogKeyOrdinalQualifier
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.featureshop.util.injectStepFlow
import kotlinx.android.synthetic.main.fragment_tntshop_dialog.*
import toothpick.config.Module

class TntShopDialog : BaseDialogKt(), TntShopDialogView {

    override val layoutId: Int = R.layout.fragment_tntshop_dialog

    @InjectPresenter
    lateinit var presenter: TntShopDialogPresenter

    /**
     * Runs when the presenter's dependencies are bound and reads message and dialogKeyOrdinal at
     * that moment, so the values set by newInstance reach the presenter under the two qualifiers.
     */
    override val additionalInjections: (Module) -> Unit = {
        it.bind(String::class.java).withName(DialogDataQualifier::class.java).toInstance(message)
        it.bind(PrimitiveWrapper::class.java).withName(DialogKeyOrdinalQualifier::class.java).toInstance(PrimitiveWrapper(dialogKeyOrdinal))
    }

    /**
     * Stays -1 when the argument was never set.
     */
    private var dialogKeyOrdinal: Int by FragmentArgument(-1)

    private var message: String by FragmentArgument("")

    override fun injection() {
        injectStepFlow()
    }

    private var clickListener: DialogClickListener? = null

    /**
     * Only the content-based factory puts a DialogContent under CONTENT, so for key-based dialogs
     * this finds null and the content arrives later from the presenter.
     */
    override fun initUi(view: View) {
        arguments
                ?.getParcelable<DialogContent?>(CONTENT)
                ?.let { applyContent(it) }
    }

    /**
     * A null button text leaves that button untouched, so only buttons that have text are shown
     * and wired.
     */
    override fun applyContent(content: DialogContent) {
        setPicture(content.pictureRes)
        tvShopDialogTitle.text = content.title
        tvShopDialogContent.text = content.content
        content.positiveButtonText?.let { setPositiveButton(it) }
        content.negativeButtonText?.let { setNegativeButton(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            // Forwards the dialog's actions once to every fragment of the activity that listens for them
            val fragments = context.supportFragmentManager.fragments
            // The list is filled once, here, so fragments added to the activity after attach are
            // never notified.
            val listeners = mutableListOf<DialogClickListener>()
            fragments.mapNotNullTo(listeners) { it as? DialogClickListener }
            clickListener = object : DialogClickListener {
                override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
                    listeners.forEach { it.onDialogActionClicked(dialogTag, actionId, data) }
                    // Because the listener clears itself after forwarding once, a button click
                    // followed by dismiss() reports only that button's action: onDismiss then
                    // finds no listener and sends no action_cancel.
                    clickListener = null
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentDialog = super.onCreateDialog(savedInstanceState)
        contentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return contentDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends action_cancel only for dismissals that no button reported first; if the host is
        // not an AppCompatActivity the listener was never set and nothing is sent.
        clickListener?.onDialogActionClicked(currTag, "action_cancel")
    }

    private fun setNegativeButton(negativeButtonText: String) {
        btnShopDialogNegative.visibility = View.VISIBLE
        btnShopDialogNegative.text = negativeButtonText
        btnShopDialogNegative.setOnClickListener {
            clickListener?.onDialogActionClicked(currTag, "action_negative")
            dismiss()
        }
    }

    private fun setPositiveButton(positiveButtonText: String) {
        btnShopDialogPositive.visibility = View.VISIBLE
        btnShopDialogPositive.text = positiveButtonText
        btnShopDialogPositive.setOnClickListener {
            clickListener?.onDialogActionClicked(currTag, "action_positive")
            dismiss()
        }
    }

    private fun setPicture(@DrawableRes drawableRes: Int) {
        // Zero or any negative value hides the image rather than loading a resource.
        if (drawableRes > 0) {
            ivShopDialog.setImageResource(drawableRes)
            ivShopDialog.visibility = View.VISIBLE
        } else {
            ivShopDialog.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Falls back to an empty string for an untagged dialog, so listeners always get a non-null
     * tag.
     */
    private val currTag get() = tag ?: ""

    companion object {

        private const val CONTENT = "content"

        /**
         * Puts nothing under CONTENT, so initUi applies nothing and the presenter supplies the
         * content.
         */
        fun newInstance(dialogKey: DialogKey, message: String) = TntShopDialog().apply {
            dialogKeyOrdinal = dialogKey.ordinal
            this.message = message
        }

        fun newInstance(content: DialogContent) = TntShopDialog().apply {
            arguments = Bundle().apply {
                putParcelable(CONTENT, content)
            }
        }
    }

}
