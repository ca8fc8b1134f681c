/*
 * Base RecyclerView holder that inflates layoutId into parent without attaching it. Toothpick
 * injects the holder's members from an application-and-view scope chain, and subclasses supply
 * bind and unbind.
 */
package com.renleria.tntclub.base.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import toothpick.Toothpick

abstract class BaseViewHolder<T>(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    init {
        // ViewScope is opened as a child of ApplicationScope for this injection and closed right
        // after, so the next holder opens it again.
        Toothpick.inject(this, Toothpick.openScopes(
            "ApplicationScope",
            "ViewScope"
        ))
        Toothpick.closeScope("ViewScope")
    }

    abstract fun bind(item: T)

    open fun unbind() {
    }
}
