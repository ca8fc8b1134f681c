/*
 * Fills the imageLoader field of a VotingVH with the ImageLoader instance that the given Toothpick
 * scope provides.
 */
package com.renleria.tntclub.featureintuition.adapter

import com.renleria.tntclub.common.image_loader.ImageLoader
import toothpick.MemberInjector
import toothpick.Scope

class `VotingDelegate$VotingVH__MemberInjector` : MemberInjector<VotingDelegate.VotingVH> {
  override fun inject(target: VotingDelegate.VotingVH, scope: Scope) {
    target.imageLoader = scope.getInstance(com.renleria.tntclub.common.image_loader.ImageLoader::class.java)
  }
}
