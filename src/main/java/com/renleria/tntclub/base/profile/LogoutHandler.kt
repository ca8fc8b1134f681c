/*
 * Declares the single action of logging the user out of the app.
 */
package com.renleria.tntclub.base.profile

interface LogoutHandler {
    fun doLogout()
}
