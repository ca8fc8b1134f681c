/*
 * Fills both fields of a MerchViewHolder from the given scope, imageLoader first and resUtils
 * second. If the second lookup fails, imageLoader is already set.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.adapters

import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.systemdata.ResourceUtils
import toothpick.MemberInjector
import toothpick.Scope

class `MerchDelegate$MerchViewHolder__MemberInjector` : MemberInjector<MerchDelegate.MerchViewHolder> {
    override fun inject(target: MerchDelegate.MerchViewHolder, scope: Scope) {
        target.imageLoader = scope.getInstance(ImageLoader::class.java)
        target.resUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
