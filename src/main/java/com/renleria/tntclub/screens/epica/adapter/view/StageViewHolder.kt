/*
 * Binds an EpicaStageVM into a stage row that shows a number and the stage text.
 */
package com.renleria.tntclub.screens.epica.adapter.view

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaStageVM
import kotlinx.android.synthetic.main.epica_stage_view.view.*

class StageViewHolder(parent: ViewGroup) : BaseViewHolder<EpicaStageVM>(parent, R.layout.epica_stage_view) {

    override fun bind(model: EpicaStageVM) {
        super.bind(model)

        // The number is the adapter position, not model data, so a row at position 2 shows "2".
        itemView.stageNumber.text = adapterPosition.toString()
        itemView.stageText.text = model.stage
    }

}
