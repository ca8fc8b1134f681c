/*
 * Shows ColorModel swatches in a RecyclerView through BaseAdapter. Each view holder paints its
 * swatch and, on a tap, passes the colour int to the listener given at construction. standard
 * builds the fixed eight-colour palette that ColorPicker lays out in its four-column grid.
 */
package com.syneno.screens.fragments.tools.adapters

import android.graphics.Color
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syneno.R
import com.syneno.base.BaseAdapter
import com.syneno.base.BaseVH
import com.syneno.screens.fragments.tools.models.ColorModel

import kotlinx.android.synthetic.main.item_color.view.*

/**
 * A row of colour swatches; a tap hands the colour to listener.
 */
class ColorPickAdapter(list: MutableList<ColorModel>, private val listener: (Int) -> Unit) :
    BaseAdapter<ColorModel, ColorPickAdapter.ColorVH>(list) {

    inner class ColorVH(parent: ViewGroup) : BaseVH<ColorModel>(parent, R.layout.item_color) {

        override fun bind(item: ColorModel) {
            itemView.vItemColor.setBackgroundColor(item.color)
            // Set again on each bind, so a recycled holder reports the colour it now shows, not
            // the one it was made for.
            itemView.setOnClickListener { listener(item.color) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ColorVH(parent)

    companion object {

        /**
         * The palette of the brush and text tools, red (their starting colour) first.
         */
        fun standard(listener: (Int) -> Unit) = ColorPickAdapter(
            listOf(Color.RED, Color.WHITE, Color.BLACK, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)
                .map { ColorModel(it) }.toMutableList(),
            listener
        )
    }
}
