/*
 * Assigns three helpers to a VotingHeaderVH from the passed Toothpick scope: ResourceUtils,
 * ViewUtilsKt and ImageLoader, in that order.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingHeaderVH__MemberInjector implements MemberInjector<VotingHeaderVH> {
    @Override
    public void inject(VotingHeaderVH target, Scope scope) {
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        // The lookups run one after another, so if one throws, the fields below it stay unset.
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
        target.imageLoader = scope.getInstance(ImageLoader.class);
    }
}
