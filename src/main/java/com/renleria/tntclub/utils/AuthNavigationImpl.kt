package com.renleria.tntclub.utils

import android.content.Context
import com.renleria.tntclub.base.view.AuthNavigation
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator

/** Opens the sign-in screen from the app's context (as a new task). */
class AuthNavigationImpl(private val context: Context) : AuthNavigation {

    override fun openAuthScreen() = AuthorizationNavigator.openAuthorization(context)
}
