/*
 * Extends the Cicerone Router so dialogs and added screens are wrapped in custom commands and
 * passed to executeCommands, leaving the attached navigator to decide how each is shown.
 */
package com.renleria.tntclub.featureshop.navigation

import com.renleria.tntclub.featureshop.navigation.commands.Add
import com.renleria.tntclub.featureshop.navigation.commands.ShowDialog
import com.renleria.tntclub.featureshop.navigation.commands.ShowStandardDialog
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

class FlowRouter : Router() {

    /**
     * Uses the fixed NoAuth standard dialog command, so callers pass no screen.
     */
    fun showNoAuthDialog() =
            executeCommands(ShowStandardDialog.NoAuth)

    /**
     * The caller-supplied screen is wrapped in a ShowDialog command.
     */
    fun showDialog(dialog: SupportAppScreen) =
            executeCommands(ShowDialog(dialog))

    fun add(screen: SupportAppScreen) {
        executeCommands(Add(screen))
    }
}
