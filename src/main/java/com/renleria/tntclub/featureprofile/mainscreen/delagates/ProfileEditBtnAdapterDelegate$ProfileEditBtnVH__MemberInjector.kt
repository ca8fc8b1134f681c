/*
 * Fills the resourceUtils field of a ProfileEditBtnVH from a Toothpick scope, looked up by the
 * ResourceUtils class; reading that lateinit field before this runs throws.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.systemdata.ResourceUtils
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this injector by its class name.
class `ProfileEditBtnAdapterDelegate$ProfileEditBtnVH__MemberInjector` : MemberInjector<ProfileEditBtnAdapterDelegate.ProfileEditBtnVH> {
    override fun inject(vh: ProfileEditBtnAdapterDelegate.ProfileEditBtnVH, scope: Scope) {
        vh.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
