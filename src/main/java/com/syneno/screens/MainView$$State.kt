/*
 * View state for MainView; MainView declares no commands, so nothing is added.
 */
package com.syneno.screens

import com.arellomobile.mvp.viewstate.MvpViewState

open class `MainView$$State` : MvpViewState<MainView>(), MainView {}
