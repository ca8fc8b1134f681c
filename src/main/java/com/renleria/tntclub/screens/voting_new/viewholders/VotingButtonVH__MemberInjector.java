/*
 * Fills a VotingButtonVH with ResourceUtils and Analytics from the passed Toothpick scope, the
 * resource helper first, without running any parent injector.
 */
package com.renleria.tntclub.screens.voting_new.viewholders;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingButtonVH__MemberInjector implements MemberInjector<VotingButtonVH> {
    @Override
    public void inject(VotingButtonVH target, Scope scope) {
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.analytics = scope.getInstance(Analytics.class);
    }
}
