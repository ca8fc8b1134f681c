/*
 * Adapter delegate whose createViewHolder returns a new SubcategoryVH for the given parent on
 * every call, so each holder is built fresh.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories.adapter

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class SubcategoryDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return SubcategoryVH(parent)
    }
}
