/*
 * Fills the resourceUtils field of a ProfileFillongVH from a Toothpick scope, and bind reads that
 * field, so this injection has to run before the holder is first bound.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.systemdata.ResourceUtils

import toothpick.MemberInjector
import toothpick.Scope

class `ProfileFillingAdapterDelegate$ProfileFillongVH__MemberInjector` : MemberInjector<ProfileFillingAdapterDelegate.ProfileFillongVH> {
    override fun inject(vh: ProfileFillingAdapterDelegate.ProfileFillongVH, scope: Scope) {
        vh.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
