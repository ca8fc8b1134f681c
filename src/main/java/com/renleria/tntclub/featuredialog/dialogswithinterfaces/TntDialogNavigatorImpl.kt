/*
 * Shows and closes TntDialogFragment instances by FragmentManager tag. openDialogDepr gives the
 * dialog null settings, so the dialog uses the default back and outside-touch handling.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces

import androidx.fragment.app.FragmentManager

import com.renleria.tntclub.navigation.dialog.TntDialogNavigator
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel

class TntDialogNavigatorImpl : TntDialogNavigator {

    override fun openDialogDepr(manager: FragmentManager, tag: String, tntDialogViewModel: TntDialogViewModel) {
        val fragment = TntDialogFragment()
        fragment.viewModel = tntDialogViewModel
        fragment.settings = null
        fragment.show(manager, tag)
    }

    override fun closeDialog(manager: FragmentManager, tag: String?) {
        // Any error from dismiss is swallowed; an unknown tag or a different fragment type does
        // nothing.
        runCatching { (manager.findFragmentByTag(tag) as? TntDialogFragment)?.dismiss() }
    }
}
