/*
 * Fills a VotingResultVH from the passed Toothpick scope with an image loader, view and resource
 * helpers, and the config repository. No parent injector runs first.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingResultVH__MemberInjector implements MemberInjector<VotingResultVH> {
    @Override
    public void inject(VotingResultVH target, Scope scope) {
        // Order matters only on failure: a throwing lookup stops the remaining assignments.
        target.imageLoader = scope.getInstance(ImageLoader.class);
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
