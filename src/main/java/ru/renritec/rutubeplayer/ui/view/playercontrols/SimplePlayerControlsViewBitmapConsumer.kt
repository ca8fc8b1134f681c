/*
 * Rx consumer that picks its action by caseNumber. It hands a bitmap to SimplePlayerControlsView,
 * asks MegafonAskView to show its pending state, or loads a URL string in PassMediaWebClientView.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.graphics.Bitmap
import com.renleria.tntclub.screens.megafon.presenters.MegafonAskView
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebClientView
import io.reactivex.functions.Consumer

internal class SimplePlayerControlsViewBitmapConsumer(
        private val target: Any,
        private val caseNumber: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        // The target and value types must match the chosen case, or a ClassCastException is
        // thrown. Any number other than 0 or 1 takes the web-client branch.
        when (caseNumber) {
            0 -> (target as SimplePlayerControlsView).applyBitmap(value as Bitmap)
            1 -> (target as MegafonAskView).showAskPending()
            else -> (target as PassMediaWebClientView).loadUrl(value as String)
        }
    }
}
