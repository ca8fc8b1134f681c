/*
 * Fills the resourceUtils field of a ProfileAppDataVH from a Toothpick scope, looked up by the
 * ResourceUtils class; reading that lateinit field before this runs throws.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.systemdata.ResourceUtils
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this injector by its class name.
class `ProfileAppDataDelegate$ProfileAppDataVH__MemberInjector` : MemberInjector<ProfileAppDataDelegate.ProfileAppDataVH> {
    override fun inject(vh: ProfileAppDataDelegate.ProfileAppDataVH, scope: Scope) {
        vh.resourceUtils = scope.getInstance(ResourceUtils::class.java)
    }
}
