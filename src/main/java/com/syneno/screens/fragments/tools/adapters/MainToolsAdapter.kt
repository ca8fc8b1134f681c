/*
 * Shows a list of ToolModel rows, each with an icon and a title, and reports the Tool the user
 * taps through a callback set by setSelectToolListener. The list is handed to BaseAdapter as a
 * MutableList<Any?>, so holders bind Any? and cast it back to ToolModel. Touch events drive both
 * the tint and the selection. Pressing tints the row with the accent colour, and releasing fires
 * the listener and restores the default tint.
 */
package com.syneno.screens.fragments.tools.adapters

import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syneno.R
import com.syneno.base.BaseAdapter
import com.syneno.base.BaseVH
import com.syneno.screens.fragments.tools.dialog.Tool
import com.syneno.screens.fragments.tools.models.ToolModel

import kotlinx.android.synthetic.main.item_tools.view.*

class MainToolsAdapter(val list: List<ToolModel>) : BaseAdapter<Any?, BaseVH<Any?>>(list as MutableList<Any?>) {

    // Defaults to a no-op, so a release before any listener is set does nothing.
    private var listener: (Tool) -> Unit = {}

    inner class ViewHolder(parent: ViewGroup, viewType: Int) : BaseVH<Any?>(parent, viewType) {

        /**
         * Resolved on first use from the row's context, then reused for every press on this
         * holder.
         */
        private val pressColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.accent_color)
        }
        private val upColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.tools_default_color)
        }

        override fun bind(item: Any?) {
            with(item as ToolModel) {
                itemView.sivItemToolsIcon.setImageResource(iconRes)
                itemView.tvItemToolsTitle.setText(titleRes)

                // Only ACTION_DOWN is consumed, so the rest of the gesture is delivered to this view
                itemView.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            setTint(pressColor)
                            return@setOnTouchListener true
                        }
                        MotionEvent.ACTION_UP -> {
                            // The tool is looked up in the constructor list by the holder's
                            // current adapterPosition, not taken from the item captured when the
                            // row was bound.
                            listener(list[adapterPosition].tool)
                            setTint(upColor)
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            setTint(upColor)
                        }
                    }
                    return@setOnTouchListener false
                }
            }
        }

        /**
         * SRC_IN paints the colour over the icon's drawn pixels but keeps its alpha shape, and the
         * title gets the same colour so both change together.
         */
        private fun setTint(color: Int) {
            with(itemView) {
                sivItemToolsIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                tvItemToolsTitle.setTextColor(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewHolder(parent, viewType)

    // Every position returns the same layout id as its view type, which onCreateViewHolder passes
    // straight to ViewHolder.
    override fun getItemViewType(viewType: Int): Int = R.layout.item_tools

    // Replaces any earlier listener, since only one is held.
    public fun setSelectToolListener(listener: (Tool) -> Unit) {
        this.listener = listener
    }
}
