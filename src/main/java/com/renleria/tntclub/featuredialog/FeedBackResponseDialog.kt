/*
 * Shows a feedback response dialog by inflating its layout and filling it from a
 * FeedBackResponseDialogModel. bind is the entry point from TntDialogViewHolder and forwards to
 * the private extension, which sets title, text and button label and rounds the container's
 * corners. A button click hands the same model back to the caller's callback.
 */
package com.renleria.tntclub.featuredialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renleria.tntclub.common.applyRoundedOutline
import com.renleria.tntclub.common.ui.TntDefaultButton
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogViewHolder
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel

class FeedBackResponseDialog(private val root: ViewGroup) : TntDialogViewHolder() {

  /**
   * Passing root supplies layout parameters, while attachToRoot false leaves adding the view to
   * whoever shows the dialog.
   */
  override val view: View = LayoutInflater.from(root.context).inflate(R.layout.feed_back_response_dialog, root, false)

  override fun bind(view: View, model: TntDialogViewModel, function: ((TntDialogCallbackModel) -> Unit)?) = view.bind(model, function)

  /**
   * Without the JVM name this extension would compile to the same signature as the overridden
   * bind(View, TntDialogViewModel, function) and clash with it.
   */
  @JvmName("bindView")
  private fun View.bind(item: TntDialogViewModel, onClick: ((TntDialogCallbackModel) -> Unit)?) {
    // Any other TntDialogViewModel fails this cast with a ClassCastException.
    val dialogModel = item as FeedBackResponseDialogModel
    this.findViewById<AppCompatTextView>(R.id.feedBackDialogTitle).text = dialogModel.title
    this.findViewById<AppCompatTextView>(R.id.feedBackDialogText).text = dialogModel.text
    this.findViewById<TntDefaultButton>(R.id.feedBackDialogButton).text = dialogModel.btnText
    this.findViewById<TntDefaultButton>(R.id.feedBackDialogButton).setOnClickListener {
      // The model itself is the callback argument, which works because it also implements
      // TntDialogCallbackModel. A null callback makes the click do nothing.
      onClick?.invoke(item)
    }

    this.findViewById<ConstraintLayout>(R.id.feedBackDialogContainer).applyRoundedOutline(R.dimen.default_margin)
  }
}
