/*
 * Fills the imageLoader field of a ProductViewHolder from the given scope, looking up ImageLoader
 * by its class.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.common.image_loader.ImageLoader
import toothpick.MemberInjector
import toothpick.Scope

class `ProductDelegate$ProductViewHolder__MemberInjector` : MemberInjector<ProductDelegate.ProductViewHolder> {
    override fun inject(target: ProductDelegate.ProductViewHolder, scope: Scope) {
        target.imageLoader = scope.getInstance(ImageLoader::class.java)
    }
}
