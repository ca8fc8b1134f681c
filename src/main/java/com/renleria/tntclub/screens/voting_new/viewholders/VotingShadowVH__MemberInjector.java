/*
 * Gives a VotingShadowVH its ImageLoader from the passed Toothpick scope; nothing else is set on
 * it.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingShadowVH__MemberInjector implements MemberInjector<VotingShadowVH> {
    @Override
    public void inject(VotingShadowVH target, Scope scope) {
        target.imageLoader = scope.getInstance(ImageLoader.class);
    }
}
