/*
 * Produces HintPlateViewHolder instances. One delegate serves every hint plate row and holds no
 * state.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class HintPlateDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return HintPlateViewHolder(parent)
    }

}
