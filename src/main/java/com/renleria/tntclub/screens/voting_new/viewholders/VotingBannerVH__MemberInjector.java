/*
 * Gives a VotingBannerVH its ImageLoader from the passed Toothpick scope; no other field is set
 * and no parent injector runs.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingBannerVH__MemberInjector implements MemberInjector<VotingBannerVH> {
    @Override
    public void inject(VotingBannerVH target, Scope scope) {
        target.imageLoader = scope.getInstance(ImageLoader.class);
    }
}
