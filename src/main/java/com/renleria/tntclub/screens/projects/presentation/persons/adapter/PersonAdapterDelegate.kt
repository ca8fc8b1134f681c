/*
 * Supplies the person row view holder: each createViewHolder call wraps the given parent in a new
 * PersonVH, which inflates and binds one row.
 */
package com.renleria.tntclub.screens.projects.presentation.persons.adapter

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class PersonAdapterDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = PersonVH(parent)

}
