/*
 * Creates a PremiersItemVH for each parent ViewGroup, so an adapter built on AdapterDelegate can
 * display PostType items through this delegate.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class TntPremierVideosDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return PremiersItemVH(parent)
    }
}
