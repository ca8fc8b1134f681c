/*
 * newInstance stores a DialogViewModel in the fragment's arguments Bundle. onCreate injects
 * members from the application scope, and onViewCreated reads the model back and fills the header,
 * the texts and the buttons. OK runs the callback set through setOnOkClick and then dismisses;
 * cancel only dismisses. The model survives a recreation of the fragment because it lives in the
 * arguments, but the callback sits in a plain field and is lost.
 */
package com.renleria.tntclub.featuredialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.renleria.thtclub.R
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.systemdata.ViewUtilsKt
import toothpick.Toothpick

/**
 * A promo's dialog: header image, title and message from the config, with an OK and an optional
 * cancel button.
 */
class PromoDialog : AppCompatDialogFragment() {

    lateinit var imageLoader: ImageLoader
    lateinit var viewUtilsKt: ViewUtilsKt

    private var onOkClick: (() -> Unit)? = null

    fun setOnOkClick(onOkClick: () -> Unit) {
        this.onOkClick = onOkClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, ahead of every view callback.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promo_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing model falls back to a default DialogViewModel. requireArguments still throws
        // if no arguments Bundle was set, so build the dialog through newInstance.
        val model = requireArguments().getParcelable<DialogViewModel>(KEY_MODEL) ?: DialogViewModel()
        // A bgId of -1 means no background; any other value is used as a drawable resource id.
        if (model.bgId != -1) view.setBackgroundResource(model.bgId)
        val header = view.findViewById<ImageView>(R.id.promo_dialog_header)
        // An empty image id hides the header instead of loading nothing into it.
        if (model.headerImageId.isNotEmpty()) imageLoader.byImageId(model.headerImageId).into(header)
        else header.visibility = View.GONE
        view.findViewById<TextView>(R.id.promo_dialog_title).text = model.title
        view.findViewById<TextView>(R.id.promo_dialog_message).text = model.message
        view.findViewById<Button>(R.id.promo_dialog_ok).apply {
            text = model.okButton
            setOnClickListener {
                // The callback runs before dismiss; if no callback was set, OK only closes the
                // dialog.
                onOkClick?.invoke()
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.promo_dialog_cancel).apply {
            // An empty cancel label hides the button, which leaves a dialog with one button.
            visibility = if (model.cancelButton.isEmpty()) View.GONE else View.VISIBLE
            text = model.cancelButton
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val TAG = "PromoDialog"
        private const val KEY_MODEL = "dialog model"

        @JvmStatic
        fun newInstance(model: DialogViewModel): PromoDialog = PromoDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_MODEL, model) }
        }

        /**
         * Converts the config, together with the given background drawable, and hands the result
         * to the model overload.
         */
        @JvmStatic
        fun newInstance(config: DialogConfig, @DrawableRes backgroundRes: Int): PromoDialog =
            newInstance(config.toDialogViewConfig(backgroundRes))
    }
}
