package com.renleria.tntclub.featureshop.navigation.commands

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

/**
 * Adds the screen's fragment on top of the current one, which stays underneath.
 */
class Add(val screen: Screen) : Command
