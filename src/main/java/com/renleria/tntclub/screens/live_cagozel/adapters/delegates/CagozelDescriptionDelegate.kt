/*
 * Chooses the view holder by classId. The default 0 gives CagozelDescriptionVH, 1 gives
 * PremiersHeaderVH, and any other value gives SubcategoryVH.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PremiersHeaderVH
import com.renleria.tntclub.screens.projects.presentation.subcategories.adapter.SubcategoryVH

class CagozelDescriptionDelegate(val classId: Int =0) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return when(classId){
            0-> CagozelDescriptionVH(parent)
            1-> PremiersHeaderVH(parent)
            else-> SubcategoryVH(parent)
        }
    }
}
