/*
 * Declares no methods of its own beyond those inherited from BaseView.
 */
package com.syneno.screens

import com.syneno.base.BaseView

interface MainView : BaseView {
}
