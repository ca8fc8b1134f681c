/*
 * Injects a VotingOptionsHolderVH with the same four dependencies as the single-option holder:
 * resource and view helpers, image loader and config repository, all from the passed scope.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingOptionsHolderVH__MemberInjector implements MemberInjector<VotingOptionsHolderVH> {
    @Override
    public void inject(VotingOptionsHolderVH target, Scope scope) {
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
        target.imageLoader = scope.getInstance(ImageLoader.class);
        // The config repository is resolved last, so it is the only field missing if its lookup is
        // the one that throws.
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
