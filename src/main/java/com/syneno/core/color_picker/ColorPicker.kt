package com.syneno.core.color_picker

import android.app.AlertDialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syneno.R
import com.syneno.screens.fragments.tools.adapters.ColorPickAdapter

/**
 * A dialog of the standard colours under a strip of the current one; a tap hands the colour back
 * and closes it.
 */
class ColorPicker(private val context: Context) {

    fun open(color: Int, listener: (Int) -> Unit) {
        val palette = RecyclerView(context)
        palette.layoutManager = GridLayoutManager(context, 4)
        val current = View(context)
        current.setBackgroundColor(color)
        current.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.syneno_color_size)
        val dialog = AlertDialog.Builder(context).setCustomTitle(current).setView(palette).create()
        palette.adapter = ColorPickAdapter.standard {
            listener(it)
            dialog.dismiss()
        }
        dialog.show()
    }
}
