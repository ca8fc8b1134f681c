/*
 * Injects a StarDetailFragment's fields from a Toothpick scope: first BaseFragment's fields
 * through that class's own injector, then the presenter and the ConfigRepository from the same
 * scope.
 */
package com.renleria.tntclub.screens.stars.detail;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class StarDetailFragment__MemberInjector implements MemberInjector<StarDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(StarDetailFragment target, Scope scope) {
    // Running the parent injector first fills the inherited fields before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.stars.detail.StarDetailPresenter.class);
    target.configRepository = scope.getInstance(ConfigRepository.class);
  }
}
