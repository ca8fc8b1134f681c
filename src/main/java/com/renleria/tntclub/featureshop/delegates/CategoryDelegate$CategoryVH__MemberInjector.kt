/*
 * Fills the imageLoader field of a CategoryVH from the given scope; no other field of the holder
 * is set.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.common.image_loader.ImageLoader
import toothpick.MemberInjector
import toothpick.Scope

class `CategoryDelegate$CategoryVH__MemberInjector` : MemberInjector<CategoryDelegate.CategoryVH> {
    override fun inject(target: CategoryDelegate.CategoryVH, scope: Scope) {
        target.imageLoader = scope.getInstance(ImageLoader::class.java)
    }
}
