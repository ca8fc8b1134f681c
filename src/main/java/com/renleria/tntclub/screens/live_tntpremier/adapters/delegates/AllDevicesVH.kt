/*
 * Fills the all-devices section with a title, a device image and a description taken from a
 * PostTntPremierAllDevicesItem.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

import kotlinx.android.synthetic.main.tntpremier_alldevices_view.view.*

class AllDevicesVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_alldevices_view) {

    // The cast expects the adapter to route only PostTntPremierAllDevicesItem here; any other
    // PostType throws ClassCastException.
    override fun bind(post: PostType) {
        val item = post as PostTntPremierAllDevicesItem

        itemView.tvTntpremierFrgAllDevicesTitle.text = item.allDevicesTitle
        // If Glide fails to load allDevicesImage, it shows the bundled tntpremier_devices drawable
        // instead.
        Glide.with(itemView.context)
                .load(item.allDevicesImage)
                .apply(RequestOptions()
                        .error(R.drawable.tntpremier_devices))
                .into(itemView.ivTntpremierDevices)
        itemView.tvTntpremierFrgAllDevicesSubtitle.text = item.allDevicesDescription
    }
}
