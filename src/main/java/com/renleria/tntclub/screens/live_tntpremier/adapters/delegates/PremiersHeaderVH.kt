/*
 * Binds the premier header row: description text from a PostTntPremierHeaderItem and its image
 * loaded through the injected helper.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper
import javax.inject.Inject

class PremiersHeaderVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.tntpremier_header_item) {
    /**
     * Must be injected before bind runs, or the lateinit access throws.
     */
    @Inject
    lateinit var premierGlideHelper: PremierGlideHelper

    override fun bind(item: PostType) {
        with(itemView) {
            item as PostTntPremierHeaderItem

            findViewById<TextView>(com.renleria.tntclub.R.id.tvTntpremierFrgDescription).text = item.text

            // The image string, the target view and the bundled tntpremier_logo drawable all go to
            // the helper's load.
            premierGlideHelper.load(
                item.image,
                findViewById<ImageView>(com.renleria.tntclub.R.id.ivTntpremierFragmentLogo),
                R.drawable.tntpremier_logo
            )
        }
    }
}
