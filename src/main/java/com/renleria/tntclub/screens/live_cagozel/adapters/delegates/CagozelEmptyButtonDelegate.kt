/*
 * Chooses the view holder by classId. The default 0 gives CagozelEmptyButtonVH, and any other
 * value gives JoinUsVH.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.JoinUsVH

class CagozelEmptyButtonDelegate(val classId: Int =0) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return when(classId){
            0 -> CagozelEmptyButtonVH(parent)
            else -> JoinUsVH(parent)
        }

    }
}
