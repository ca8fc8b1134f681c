/*
 * Extends Cicerone's SupportAppNavigator with three extra commands and sends every other command
 * to the base navigator. Add puts a fragment on top of the current one in the container and keeps
 * both; if the screen has no fragment, it falls back to a forward to an activity. ShowDialog shows
 * the screen's fragment as a dialog, and ShowStandardDialog hands a fixed dialog to DialogUtils.
 * All fragment work uses the one fragmentManager passed in, which by default is the activity's
 * supportFragmentManager.
 */
package com.renleria.tntclub.featureshop.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.featureshop.navigation.commands.Add
import com.renleria.tntclub.featureshop.navigation.commands.ShowDialog
import com.renleria.tntclub.featureshop.navigation.commands.ShowStandardDialog

import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward

class ShopNavigator(
        private val activity: FragmentActivity,
        private val containerId: Int = 0,
        private val fragmentManager: FragmentManager = activity.supportFragmentManager,
        private val dialogUtils: DialogUtils
) : SupportAppNavigator(activity, fragmentManager, containerId) {


    override fun applyCommand(command: Command?) {
        when(command) {
            is Add -> {
                // fragmentAdd returns false only when the screen gives no fragment, so the same
                // screen is then sent on as a Forward, which opens its activity.
                if (!fragmentAdd(command))
                    activityForward(Forward(command.screen))
            }
            is ShowDialog -> showDialog(command)
            is ShowStandardDialog -> showStandardDialog(command)
            else -> super.applyCommand(command)
        }
    }

    private fun fragmentAdd(command: Add): Boolean {
        // Any screen that is not a SupportAppScreen makes this cast throw ClassCastException.
        val screen = command.screen as SupportAppScreen
        val fragment = screen.fragment
        if (fragment == null) {
            return false
        } else {
            val transaction = fragmentManager.beginTransaction()
            // The container's current fragment is looked up before the add, so
            // setupFragmentTransaction sees the fragment being covered.
            setupFragmentTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    fragment,
                    transaction
            )
            // add keeps the covered fragment alive, where replace would remove it, and the back
            // stack entry is named by screenKey so a back pop shows the covered fragment again.
            transaction
                .add(containerId, fragment)
                    .addToBackStack(screen.screenKey)
                    .commit()
            return true
        }
    }

    private fun showDialog(command: Command) {
        (command as? ShowDialog)?.screen
                ?.let { it as? SupportAppScreen }
                ?.let {
                    val fragment = it.fragment
                    // A fragment that is not a DialogFragment is skipped and nothing is shown.
                    if (fragment is DialogFragment) {
                        fragment.show(fragmentManager, it.screenKey)
                    }
                }
    }

    private fun showStandardDialog(command: Command) {
        // Only NoAuth is handled, and any other subtype does nothing.
        when(command) {
            is ShowStandardDialog.NoAuth -> {
                dialogUtils.showNoAuthDialog(activity)
            }
        }
    }
}
