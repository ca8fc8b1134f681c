/*
 * Makes the Google Play icon of a get-apps row open that store's link when tapped.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.live_tntpremier.interactor.StoreEnum

class GetAppItemsVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.tntpremier_getapps_layout) {
    override fun bind(item: PostType) {
        item as PostPremierGetAppItems
        with(itemView) {
            // Only the first GOOGLEPLAY entry is used; if items is null or has no such entry, the
            // icon gets no listener.
            item.items?.firstOrNull { it.store == StoreEnum.GOOGLEPLAY }?.let { getAppItem ->
                findViewById<ImageView>(com.renleria.tntclub.R.id.ivTntpremierFooterGetGooglePlayIcon).setOnClickListener {
                    // The link is read at tap time, and a null link makes the tap do nothing.
                    getAppItem.link?.let { link ->
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                }
            }
        }
    }
}
