/*
 * Copies a ResourceUtils and a ViewUtilsKt instance from a Toothpick scope into the two lateinit
 * fields of a CabinetBalanceVH. Reading either field before inject has run throws.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import toothpick.MemberInjector
import toothpick.Scope

class `CabinetBalanceDelegate$CabinetBalanceVH__MemberInjector` : MemberInjector<CabinetBalanceDelegate.CabinetBalanceVH> {
    override fun inject(target: CabinetBalanceDelegate.CabinetBalanceVH, scope: Scope) {
        target.resourceUtils = scope.getInstance(ResourceUtils::class.java)
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt::class.java)
    }
}
