/*
 * Sets four fields of a VotingNothingVH from the passed Toothpick scope: the image loader, the
 * view and resource helpers, and the config repository. No parent injector runs.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingNothingVH__MemberInjector implements MemberInjector<VotingNothingVH> {
    @Override
    public void inject(VotingNothingVH target, Scope scope) {
        // Each lookup is a separate scope call, so a failure here leaves all four fields unset.
        target.imageLoader = scope.getInstance(ImageLoader.class);
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
