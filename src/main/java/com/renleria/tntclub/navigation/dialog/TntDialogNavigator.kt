package com.renleria.tntclub.navigation.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Both methods take a dialogTag, which identifies the dialog inside the given FragmentManager.
 */
interface TntDialogNavigator {
    fun openDialogDepr(fragmentManager: FragmentManager, dialogTag: String, viewModel: TntDialogViewModel)
    fun closeDialog(fragmentManager: FragmentManager, dialogTag: String?)

    /** Shows the dialog in the fragment's child manager, where closeDialog and the callback look for it. */
    fun openDialog(fragment: Fragment, dialogTag: String, viewModel: TntDialogViewModel) =
        openDialogDepr(fragment.childFragmentManager, dialogTag, viewModel)
}

fun openDialog(navigator: TntDialogNavigator, fragment: Fragment, dialogTag: String, viewModel: TntDialogViewModel) =
    navigator.openDialog(fragment, dialogTag, viewModel)
