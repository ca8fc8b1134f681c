/*
 * Routes a click by caseNumber: 0 passes it to the controls' listener as a menu click, dropped
 * while that listener is null; any other value finishes the activity target.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.View
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthActivity

/**
 * caseNumber 0 needs a SimplePlayerControlsView target; any other value needs a
 * PassMediaAuthActivity.
 */
class SimplePlayerControlsViewMenuClickListener(
        private val target: Any,
        private val caseNumber: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseNumber) {
            0 -> (target as SimplePlayerControlsView).listener?.onMenuClick()
            else -> (target as PassMediaAuthActivity).finish()
        }
    }
}
