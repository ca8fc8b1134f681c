/*
 * Click listener selected by caseNumber. 0 reports a next-video click to the controls' listener,
 * and any other value passes the target to PassMediaSubscribingFragment.handleClick.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.View
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaSubscribingFragment

class SimplePlayerControlsViewClickListener3(
        private val target: Any,
        private val caseNumber: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseNumber) {
            // Does nothing when no listener is set.
            0 -> (target as SimplePlayerControlsView).listener?.onNextVideoClick()
            else -> PassMediaSubscribingFragment.handleClick(target as PassMediaSubscribingFragment)
        }
    }
}
