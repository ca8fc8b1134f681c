/*
 * Adds no methods beyond those inherited from BaseView.
 */
package com.syneno.screens.fragments.tools

import com.syneno.base.BaseView

interface ToolsView : BaseView {

}
