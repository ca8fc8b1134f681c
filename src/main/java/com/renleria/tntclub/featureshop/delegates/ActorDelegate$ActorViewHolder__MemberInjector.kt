/*
 * Fills the imageLoader field of an ActorViewHolder from the given scope; it sets no other field
 * of the holder.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.common.image_loader.ImageLoader
import toothpick.MemberInjector
import toothpick.Scope

class `ActorDelegate$ActorViewHolder__MemberInjector` : MemberInjector<ActorDelegate.ActorViewHolder> {
    override fun inject(target: ActorDelegate.ActorViewHolder, scope: Scope) {
        target.imageLoader = scope.getInstance(ImageLoader::class.java)
    }
}
