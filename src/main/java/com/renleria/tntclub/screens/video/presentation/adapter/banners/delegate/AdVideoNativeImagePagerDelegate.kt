/*
 * Creates the ad page holder for posts whose postType is Type.AD, and is registered under that
 * same id.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import android.content.Context
import com.renleria.tntclub.domain.entity.PostType

class AdVideoNativeImagePagerDelegate : PagerDelegate {

    override val id: Int
        get() = Type.AD

    override fun createViewHolder(context: Context): BasePagerVH<PostType> {
        return AdVideoNativeImagePagerVH(context)
    }

}
