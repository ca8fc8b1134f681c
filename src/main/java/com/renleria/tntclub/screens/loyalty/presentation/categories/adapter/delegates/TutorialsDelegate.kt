/*
 * Builds a new TutorialVH, imported from the categories adapter's vh package, for the given parent
 * on each createViewHolder call, for PostType items routed here.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.vh.TutorialVH

class TutorialsDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = TutorialVH(parent)
}
