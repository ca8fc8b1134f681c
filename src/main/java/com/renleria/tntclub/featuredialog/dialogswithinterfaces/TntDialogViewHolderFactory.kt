package com.renleria.tntclub.featuredialog.dialogswithinterfaces

import android.view.ViewGroup
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel

/** Makes the view holder that shows a dialog model inside TntDialogFragment's container. */
interface TntDialogViewHolderFactory {
    fun createDialogViewHolder(viewModel: TntDialogViewModel, parentView: ViewGroup): TntDialogViewHolder
}
