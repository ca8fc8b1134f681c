/*
 * Closed set of fixed dialogs, each one an object with no data.
 */
package com.renleria.tntclub.featureshop.navigation.commands

import ru.terrakok.cicerone.commands.Command

sealed class ShowStandardDialog: Command {
    object NoAuth : ShowStandardDialog()
}
