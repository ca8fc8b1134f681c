/*
 * Shows a list of post types in a drop-down popup placed over a target view. createWindow builds a
 * transparent, focusable, full-width window whose inflated layout holds a RecyclerView bound to
 * the one shared adapter. createAndShow displays that window and then fills the adapter, and the
 * caller invokes the returned lambda to close the popup.
 */
package com.renleria.tntclub.featureshop.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

class PopupList(private val adapter: PostAdapter) {

    fun createAndShow(targetView: View, list: List<PostType>): () -> Unit {
        val context = targetView.context
        val window = createWindow(context)

        // The negative y offset equal to the anchor's height pulls the popup up so its top lines
        // up with the anchor's top, e.g. a 48px anchor gives yoff -48.
        window.showAsDropDown(targetView, 0, -targetView.height)
        adapter.replace(list)

        return {
            window.dismiss()
        }
    }

    private fun createWindow(context: Context): PopupWindow {
        val popupWindow = PopupWindow(context)

        with(popupWindow) {
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    .let { it as? LayoutInflater }
                    ?.let { inflater -> inflater.inflate(R.layout.popup_order_group_list, null) }
                    ?.apply {

                        val recyclerView = findViewById<RecyclerView>(R.id.rvPopupOrderGroupList)
                        recyclerView.adapter = adapter
                    }
                    ?.apply { contentView = this }

            isClippingEnabled = false
            isFocusable = true
            width = MATCH_PARENT
            height = WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        return popupWindow
    }

}
