/*
 * Declares a single navigation action for opening the authentication screen.
 */
package com.renleria.tntclub.base.view

interface AuthNavigation {

    fun openAuthScreen()

}
