/*
 * Gives a VotingImageVH its ImageLoader from the passed Toothpick scope; no other field is
 * injected.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingImageVH__MemberInjector implements MemberInjector<VotingImageVH> {
    @Override
    public void inject(VotingImageVH target, Scope scope) {
        target.imageLoader = scope.getInstance(ImageLoader.class);
    }
}
