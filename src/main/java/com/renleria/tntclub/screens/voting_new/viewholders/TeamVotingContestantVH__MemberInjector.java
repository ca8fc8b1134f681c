/*
 * Sets a TeamVotingContestantVH's image loader and config repository from the passed scope. Unlike
 * the fragment injector, it runs no parent injector first.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamVotingContestantVH__MemberInjector implements MemberInjector<TeamVotingContestantVH> {
    @Override
    public void inject(TeamVotingContestantVH target, Scope scope) {
        target.imageLoader = scope.getInstance(ImageLoader.class);
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
