/*
 * Copies ImageLoader and ResourceUtils instances from a Toothpick scope into a
 * CabinetOrderViewHolder. Both fields are lateinit, so this must run before bind or unbind touches
 * them.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.systemdata.ResourceUtils
import toothpick.MemberInjector
import toothpick.Scope

class `CabinetOrderDelegate$CabinetOrderViewHolder__MemberInjector` : MemberInjector<CabinetOrderDelegate.CabinetOrderViewHolder> {
    override fun inject(target: CabinetOrderDelegate.CabinetOrderViewHolder, scope: Scope) {
        target.imageLoader = scope.getInstance(ImageLoader::class.java)
        target.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
