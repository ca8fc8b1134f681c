/*
 * Presenter typed to ToolsView through BasePresenter; it adds no logic of its own.
 */
package com.syneno.screens.fragments.tools

import com.syneno.base.BasePresenter

class ToolsPresenter : BasePresenter<ToolsView>() {
}
