/*
 * Chooses the view holder from the classId fixed when the delegate is built. A value of 0 gives
 * AllDevicesVH, and any other value gives CagozelContentDescriptionVH.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelContentDescriptionVH

class TntPremierAllDevicesDelegate(private val classId: Int) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        when (classId) {
            0 -> AllDevicesVH(parent)
            else -> CagozelContentDescriptionVH(parent)
        }

}
