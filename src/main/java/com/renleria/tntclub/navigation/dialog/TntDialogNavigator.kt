package com.renleria.tntclub.navigation.dialog

import androidx.fragment.app.FragmentManager

/**
 * Both methods take a dialogTag, which identifies the dialog inside the given FragmentManager.
 */
interface TntDialogNavigator {
    fun openDialogDepr(fragmentManager: FragmentManager, dialogTag: String, viewModel: TntDialogViewModel)
    fun closeDialog(fragmentManager: FragmentManager, dialogTag: String)
}
