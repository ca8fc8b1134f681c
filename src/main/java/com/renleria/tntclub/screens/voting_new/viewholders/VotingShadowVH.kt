/*
 * Binds a divider row between voting options from a VotingBorderModel's borderType. "eon" loads a
 * dedicated drawable into the divider image. Any non-null type then makes that image visible,
 * while a null type leaves the row untouched. unbind passes the divider image to the loader's
 * clearView when the row is recycled.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.renleria.tntclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingBorderModel

class VotingShadowVH(
    private val parent: ViewGroup
) : BaseViewHolder<PostType>(parent, com.renleria.thtclub.R.layout.vh_border) {

    /**
     * This must be assigned before bind or unbind, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    override fun bind(item: PostType) {
        itemView.let { rv ->
            with(item as VotingBorderModel) {
                borderType?.let {
                    // "line", "space" and unknown types load nothing into the image; only "eon"
                    // loads divider_eon.
                    when(it) {
                        "line" ->   true
                        "space" ->  true
                        "eon" ->    imageLoader.byResId(
                                        com.renleria.thtclub.R.drawable.divider_eon
                                    ).into(rv.findViewById<AppCompatImageView>(R.id.ivVhOptionDivider))
                        else -> false
                    }
                    rv.findViewById<AppCompatImageView>(R.id.ivVhOptionDivider).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun unbind() {
        itemView.let { rv ->
            imageLoader.clearView(rv.findViewById<AppCompatImageView>(R.id.ivVhOptionDivider))
        }
    }

}
