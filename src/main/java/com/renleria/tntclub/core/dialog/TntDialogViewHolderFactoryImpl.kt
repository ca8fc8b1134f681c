/*
 * Maps a dialog view model to the view holder that renders it inside the given parent view. Only
 * AboutAppDialogModel and FeedBackResponseDialogModel are handled. Any other model type throws an
 * exception naming its class, so a new dialog type needs its own branch here before it can be
 * shown.
 */
package com.renleria.tntclub.core.dialog

import android.view.ViewGroup
import com.renleria.tntclub.featuredialog.FeedBackResponseDialog
import com.renleria.tntclub.featuredialog.FeedBackResponseDialogModel
import com.renleria.tntclub.featuredialog.about_app_dialog.AboutAppDialogModel
import com.renleria.tntclub.featuredialog.about_app_dialog.AboutAppInfoDialog
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogViewHolder
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogViewHolderFactory
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel

class TntDialogViewHolderFactoryImpl: TntDialogViewHolderFactory {

    override fun createDialogViewHolder(viewModel: TntDialogViewModel, parentView: ViewGroup): TntDialogViewHolder {
        return when(viewModel) {
            is AboutAppDialogModel -> AboutAppInfoDialog(parentView)
            is FeedBackResponseDialogModel -> FeedBackResponseDialog(parentView)
            else -> throw Exception("ViewHolder for ${viewModel::class.java} was not found")
        }
    }
}
