package com.renleria.tntclub.base.view.adapter

import android.view.ViewGroup

/** Makes the view holders of one view type of a PostAdapter. */
interface AdapterDelegate<T> {
    fun createViewHolder(parent: ViewGroup): BaseViewHolder<T>
}
