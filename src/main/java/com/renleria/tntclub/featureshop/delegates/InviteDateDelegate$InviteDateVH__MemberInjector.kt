/*
 * Fills the resourceUtils field of an InviteDateVH from the given scope, looking up ResourceUtils
 * by its class.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.systemdata.ResourceUtils
import toothpick.MemberInjector
import toothpick.Scope

class `InviteDateDelegate$InviteDateVH__MemberInjector` : MemberInjector<InviteDateDelegate.InviteDateVH> {
    override fun inject(target: InviteDateDelegate.InviteDateVH, scope: Scope) {
        target.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
