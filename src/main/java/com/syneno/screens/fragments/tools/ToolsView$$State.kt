/*
 * View state for ToolsView; ToolsView declares no commands, so the body is empty.
 */
package com.syneno.screens.fragments.tools

import com.arellomobile.mvp.viewstate.MvpViewState

open class `ToolsView$$State` : MvpViewState<ToolsView>(), ToolsView {}
