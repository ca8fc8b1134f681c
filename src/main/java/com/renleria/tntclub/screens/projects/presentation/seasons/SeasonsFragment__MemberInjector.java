/*
 * Fills a SeasonsFragment's injected fields from a Toothpick scope. BaseFragment's members are set
 * first through their own injector, then seasonsPresenter and toolbarDelegate are taken from that
 * same scope.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.utils.ToolbarDelegate;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonsFragment__MemberInjector implements MemberInjector<SeasonsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(SeasonsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.seasonsPresenter = scope.getInstance(SeasonsPresenter.class);
    target.toolbarDelegate = scope.getInstance(ToolbarDelegate.class);
  }
}
