/*
 * Sets a ProfileFooterVH's resourceUtils from a Toothpick scope; the lateinit field is read in
 * bind, so this must run before binding.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.systemdata.ResourceUtils

import toothpick.MemberInjector
import toothpick.Scope

class `ProfileFooterDelegate$ProfileFooterVH__MemberInjector` : MemberInjector<ProfileFooterDelegate.ProfileFooterVH> {
    override fun inject(vh: ProfileFooterDelegate.ProfileFooterVH, scope: Scope) {
        vh.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
