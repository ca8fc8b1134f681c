/*
 * Binds an EpicaStatusVM into the status row and forwards scan button presses to a
 * ScanClickListener, which takes no arguments.
 */
package com.renleria.tntclub.screens.epica.adapter.view

import android.view.View
import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.epica.adapter.listeners.ScanClickListener
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaStatusVM
import kotlinx.android.synthetic.main.epica_status_view.view.*

class StatusViewHolder(parent: ViewGroup, private val scanClickListener: ScanClickListener) : BaseViewHolder<EpicaStatusVM>(parent, R.layout.epica_status_view) {

    // The listener is set once per holder rather than in bind, so it holds no model.
    init {
        itemView.scanButton.setOnClickListener {
            scanClickListener.onScanClick()
        }
    }

    override fun bind(model: EpicaStatusVM) {
        super.bind(model)

        val scanStatus = model.scanStatus

        itemView.scanButton.text = scanStatus.buttonText
        itemView.message.text = scanStatus.rulesHint

        val messageVisibility = if (scanStatus.messageVisible) View.VISIBLE else View.GONE
        // A false buttonVisible only disables the button and leaves it on screen, while the
        // message is removed with GONE.
        itemView.scanButton.isEnabled = scanStatus.buttonVisible
        itemView.message.visibility = messageVisibility
    }
}
