/*
 * Toothpick member injector that fills the view holder's lateinit resourceUtils field from the
 * given scope; it must run before that field is read.
 */
package com.renleria.tntclub.screens.feed.adapter

import com.renleria.tntclub.systemdata.ResourceUtils
import toothpick.MemberInjector
import toothpick.Scope

class `FeedPhotoInstagramDelegate$FeedPhotoInstagramVH__MemberInjector` : MemberInjector<FeedPhotoInstagramDelegate.FeedPhotoInstagramVH> {
  override fun inject(target: FeedPhotoInstagramDelegate.FeedPhotoInstagramVH, scope: Scope) {
    target.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    
  }
}
