/*
 * Injects a VotingOptionVH with ResourceUtils, ViewUtilsKt, ImageLoader and ConfigRepository, in
 * that order, all resolved from the one scope passed in.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingOptionVH__MemberInjector implements MemberInjector<VotingOptionVH> {
    @Override
    public void inject(VotingOptionVH target, Scope scope) {
        // Assignments are sequential; if a later lookup throws, the earlier fields keep their
        // injected values.
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
        target.imageLoader = scope.getInstance(ImageLoader.class);
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
