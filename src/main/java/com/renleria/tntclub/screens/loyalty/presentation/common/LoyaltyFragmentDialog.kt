/*
 * Inflates the dialog's layout and wires its OK button, where a listener set through setOkListener
 * runs in place of closing the dialog.
 */
package com.renleria.tntclub.screens.loyalty.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.renleria.thtclub.R

/** The cashback explanation that the loyalty header's info button opens. */
class LoyaltyFragmentDialog : DialogFragment() {

    /**
     * The listener is held only in memory, so a recreated dialog has none and OK falls back to
     * dismiss.
     */
    private var okListener: (() -> Unit)? = null

    fun setOkListener(listener: () -> Unit) {
        okListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loyalty_fragment_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a listener set, OK only invokes it and does not dismiss, because invoke returns
        // Unit rather than null; that listener must close the dialog itself.
        view.findViewById<Button>(R.id.loyaltyDialogOk).setOnClickListener { okListener?.invoke() ?: dismiss() }
    }
}
