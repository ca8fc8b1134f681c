/*
 * Fills a LiveShowFragment's dependencies from a Toothpick scope. BaseFragment's fields are filled
 * first, then the config repository, view utilities, resource utilities and presenter.
 */
package com.renleria.tntclub.screens.live_show;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LiveShowFragment__MemberInjector implements MemberInjector<LiveShowFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(LiveShowFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.configRepository = scope.getInstance(ConfigRepository.class);
    // viewUtils and viewUtilsKt are both requested as ViewUtilsKt. Whether they end up as the same
    // object depends on how the scope binds that type.
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
    target.viewUtilsKt = scope.getInstance(ViewUtilsKt.class);
    // The presenter is resolved last, after the fragment's other fields are already assigned.
    target.presenter = scope.getInstance(LiveShowViewPresenter.class);
  }
}
