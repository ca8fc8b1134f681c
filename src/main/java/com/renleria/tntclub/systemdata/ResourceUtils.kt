/*
 * Reads resources through one held context: drawables, strings, colours, dimensions, and resource
 * ids or names. Several getters swallow lookup failures and return an empty or zero value instead.
 */
package com.renleria.tntclub.systemdata

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.renleria.thtclub.R

import javax.inject.Singleton

@Singleton
class ResourceUtils constructor(private val context: Context) {

    /**
     * If ContextCompat throws, the AppCompat loader is tried with the same id, and an exception
     * from that loader is not caught.
     */
    fun getDrawable(id: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, id)
        } catch (exception: Exception) {
            AppCompatResources.getDrawable(context, id)
        }
    }

    fun getString(resId: Int): String {
        return context.getString(resId) ?: ""
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs) ?: ""
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    fun getResources(): Resources {
        return context.resources
    }

    /**
     * A missing id yields 0f rather than throwing.
     */
    fun getDimension(id: Int): Float {
        return try {
            context.resources.getDimension(id)
        } catch (e: Resources.NotFoundException) {
            0f
        }
    }

    /**
     * Always reads R.dimen.button_round_radius, and returns 0 when that resource is absent.
     */
    fun getDimensionPixelSize(): Int {
        return try {
            context.resources.getDimensionPixelSize(R.dimen.button_round_radius)
        } catch (e: Resources.NotFoundException) {
            0
        }
    }

    /** The drawable of that entry name; 0 when there is none. */
    fun getResIdByName(name: String): Int {
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /** The entry name of a resource, e.g. "ic_tech_error" for R.drawable.ic_tech_error. */
    fun getResNameById(id: Int): String {
        // An unknown id is not caught here, so Resources.NotFoundException reaches the caller.
        return context.resources.getResourceEntryName(id)
    }
}
