/*
 * Click listener selected by caseNumber. 0 forwards a fullscreen click to the controls' listener
 * if one is set, and any other value calls onAboutAppClicked on the PassMediaAuthFragment
 * presenter.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.View
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthFragment

class SimplePlayerControlsViewFullscreenClickListener(
        private val target: Any,
        private val caseNumber: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseNumber) {
            0 -> (target as SimplePlayerControlsView).listener?.onFullscreenClick()
            else -> (target as PassMediaAuthFragment).presenter.onAboutAppClicked()
        }
    }
}
