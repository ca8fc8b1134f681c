/*
 * Fills a SeasonDetailFragment's injected fields from a Toothpick scope. BaseFragment's members
 * are injected first through its own injector, then presenter is set to the scope's
 * SeasonDetailPresenter.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonDetailFragment__MemberInjector implements MemberInjector<SeasonDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(SeasonDetailFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(SeasonDetailPresenter.class);
  }
}
