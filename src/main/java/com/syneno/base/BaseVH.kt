/*
 * Inflates layoutId unattached to parent, as RecyclerView requires, and leaves per-item binding to
 * subclasses through bind.
 */
package com.syneno.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseVH<T>(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    abstract fun bind(item: T)

}
