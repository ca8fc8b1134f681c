/*
 * Injects a VotingTeamVotingOptionVH with resource and view helpers, an image loader and the
 * config repository, all resolved in turn from the passed scope, without a parent injector.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingTeamVotingOptionVH__MemberInjector implements MemberInjector<VotingTeamVotingOptionVH> {
    @Override
    public void inject(VotingTeamVotingOptionVH target, Scope scope) {
        // The lookups run top to bottom, so if one throws, every field after it stays unassigned.
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
        target.imageLoader = scope.getInstance(ImageLoader.class);
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
