/*
 * Inflates the about-app layout from the parent's context without attaching it, then fills it from
 * an AboutAppDialogModel. A tap on the click view sends the model itself back through the supplied
 * callback.
 */
package com.renleria.tntclub.featuredialog.about_app_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.renleria.tntclub.featuredialog.R
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogViewHolder
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel

class AboutAppInfoDialog(parent: ViewGroup) : TntDialogViewHolder() {

    override val view: View = LayoutInflater.from(parent.context).inflate(R.layout.about_app_info_dialog, parent, false)

    override fun bind(
        view: View,
        model: TntDialogViewModel,
        function: ((TntDialogCallbackModel) -> Unit)?
    ) {
        // Any other model type throws ClassCastException; after the cast, model is treated as
        // AboutAppDialogModel.
        model as AboutAppDialogModel
        val tvDesc = view.findViewById<AppCompatTextView>(R.id.tvProfileAppInfoDialogDesc)
        val btn = view.findViewById<AppCompatTextView>(R.id.tvProfileAppInfoDialogBtn)
        tvDesc.text = model.desc
        btn.text = model.btnText

        // With a null callback, the tap does nothing.
        view.findViewById<View>(R.id.vClickView).setOnClickListener {  function?.invoke(model) }
    }
}
