/*
 * Shows a dialog whose title, message and button texts come from a MegafonDialogModel stored in
 * the fragment arguments. onCreate reads the model back from the arguments, and onViewCreated
 * binds it to the views. The OK action is a plain field that the caller sets after building the
 * dialog. It is not kept in the arguments, so a dialog the system re-creates falls back to the
 * empty action.
 */
package com.renleria.tntclub.screens.megafon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogModel

/**
 * A dialog of the partner landing: the model's texts, an OK button that runs the action set by
 * the screen, and a cancel button when the model has one.
 */
@FragmentWithArgs
open class MegafonDialog : DialogFragment() {

    @Arg(required = false)
    var model: MegafonDialogModel? = null

    private var okAction: () -> Unit = {}

    fun setOkAction(action: () -> Unit) {
        okAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is set only when the arguments hold the "model" key. Otherwise it stays null
        // and every text view is left empty.
        MegafonDialogBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.megafon_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvMegafonDialogTitle).text = model?.title
        view.findViewById<TextView>(R.id.tvMegafonDialogMessage).text = model?.message
        view.findViewById<Button>(R.id.btnMegafonDialogOk).apply {
            text = model?.okButton
            setOnClickListener {
                // The dialog is dismissed before the action runs, so the action can open another
                // screen or dialog after this one is gone.
                dismiss()
                okAction()
            }
        }
        view.findViewById<Button>(R.id.btnMegafonDialogCancel).apply {
            // A null or empty cancel text hides the button with GONE, so it takes no room in the
            // layout. Its text and listener are still set.
            visibility = if (model?.cancelButton.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = model?.cancelButton
            setOnClickListener { dismiss() }
        }
    }
}
