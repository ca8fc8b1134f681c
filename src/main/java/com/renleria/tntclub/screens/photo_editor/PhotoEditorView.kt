/*
 * Screen contract for the photo editor. It shows a result dialog, prompts the user to register, or
 * opens the cards screen for a menu item.
 */
package com.renleria.tntclub.screens.photo_editor

import com.renleria.tntclub.base.view.ActivityView
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent

interface PhotoEditorView : ActivityView {

    fun showDialog(dialogContent: CagozelDialogContent)

    fun showDialogNeedReg()

    fun startMyCardsActivity(menuItem: MenuItem)

}
