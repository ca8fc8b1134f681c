/*
 * Gives a VotingEonTeamsVH its ImageLoader from the passed Toothpick scope; this is the only field
 * assigned here.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingEonTeamsVH__MemberInjector implements MemberInjector<VotingEonTeamsVH> {
    @Override
    public void inject(VotingEonTeamsVH target, Scope scope) {
        target.imageLoader = scope.getInstance(ImageLoader.class);
    }
}
