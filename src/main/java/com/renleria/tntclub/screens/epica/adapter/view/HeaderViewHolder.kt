/*
 * Binds an EpicaHeaderVM into the epica header row by copying the header's title and subtitle into
 * text views.
 */
package com.renleria.tntclub.screens.epica.adapter.view

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaHeaderVM
import kotlinx.android.synthetic.main.epica_header_view.view.*

class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder<EpicaHeaderVM>(parent, R.layout.epica_header_view) {

    override fun bind(model: EpicaHeaderVM) {
        super.bind(model)

        val epicaHeader = model.epicaHeader

        itemView.headerTitle.text = epicaHeader.title
        itemView.headerSubtitle.text = epicaHeader.subtitle
        // The picture comes from a bundled drawable, not the model, so every header shows the same
        // image.
        itemView.headerImage.setImageResource(R.drawable.epica_header)
    }

}
