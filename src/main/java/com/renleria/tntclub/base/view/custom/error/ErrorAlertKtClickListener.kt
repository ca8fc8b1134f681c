package com.renleria.tntclub.base.view.custom.error

import android.view.View
import ru.renritec.rutubeplayer.ui.view.playercontrols.SimplePlayerControlsView

// Shared click listener: 0 is the alert's positive button, anything else the player's error link
class ErrorAlertKtClickListener(private val field: Any, private val override: Int) : View.OnClickListener {
    /**
     * Any other type in field throws ClassCastException at the cast.
     */
    override fun onClick(v: View) {
        when (override) {
            0 -> {
                // This does the same as the positive button's listener in initUi.
                val alert = field as ErrorAlertKt
                alert.updateClickFunc?.invoke()
                alert.dismiss()
            }
            else -> {
                (field as SimplePlayerControlsView).listener?.onErrorUrlClick()
            }
        }
    }
}
