/*
 * Fills a TabFragment's injected fields: first BaseFragment's fields through its own injector,
 * then AdFoxUtils and Analytics from the scope.
 */
package com.renleria.tntclub.screens.tab_fragment;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.utils.AdFoxUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabFragment__MemberInjector implements MemberInjector<TabFragment> {
    private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

    @Override
    public void inject(TabFragment target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.adFoxUtils = scope.getInstance(AdFoxUtils.class);
        // Analytics must be in place before getPresenter first runs, because TabPresenter captures
        // it at creation.
        target.analytics = scope.getInstance(Analytics.class);
    }

}
