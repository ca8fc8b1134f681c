/*
 * Sets a ProfileHeaderVH's imageLoader and avatarImageResizerKt from a Toothpick scope. Both are
 * lateinit on the holder and read in bind, so this must run before the first bind.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.base.image_resizer.AvatarImageResizerKt
import com.renleria.tntclub.common.image_loader.ImageLoader

import toothpick.MemberInjector
import toothpick.Scope

class `ProfileHeaderAdapterDelegate$ProfileHeaderVH__MemberInjector` : MemberInjector<ProfileHeaderAdapterDelegate.ProfileHeaderVH> {
    override fun inject(vh: ProfileHeaderAdapterDelegate.ProfileHeaderVH, scope: Scope) {
        vh.imageLoader = scope.getInstance(ImageLoader::class.java)
        vh.avatarImageResizerKt = scope.getInstance(AvatarImageResizerKt::class.java)
    }
}
