/*
 * Navigation command that carries a screen to show as a dialog.
 */
package com.renleria.tntclub.featureshop.navigation.commands

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

class ShowDialog(val screen: Screen) : Command
