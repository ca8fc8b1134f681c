/*
 * Wraps whatever the container already holds in a DrawerLayout. The existing children become the
 * drawer's main content, and an end-side panel built from the holder's modules slides over them.
 * install must run after the container has its children, because only the children present at that
 * moment are moved.
 */
package com.renleria.tntclub.debugview

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.renleria.tntclub.base.view.DebugViewInstaller

/**
 * The debug build's installer: the container's views go into a drawer layout whose end drawer
 * shows the holder's modules, one under another.
 */
class DebugDrawerInstaller(private val holder: DebugDrawerHolder) : DebugViewInstaller {

    override fun install(container: ViewGroup) {
        val context = container.context
        // The children are copied to a list first, since removing them shifts the indexes. They
        // must be detached before re-adding, because a view can have only one parent.
        val content = (0 until container.childCount).map { container.getChildAt(it) }
        container.removeAllViews()
        val drawer = DrawerLayout(context)
        content.forEach { drawer.addView(it, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        val panel = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        holder.modules.forEach { panel.addView(it.onCreateView(LayoutInflater.from(context), panel)) }
        val side = ScrollView(context).apply { setBackgroundColor(Color.WHITE); addView(panel) }
        // The panel is four fifths of the screen width, for example 864 px on a 1080 px display.
        // END gravity makes it the end drawer.
        drawer.addView(side, DrawerLayout.LayoutParams(context.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END))
        container.addView(drawer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
