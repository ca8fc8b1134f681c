/*
 * Fills the fragment's injected fields from a scope: the base fragment's members first, then the
 * presenter, which the scope resolves by class.
 */
package com.renleria.tntclub.screens.games.all_games;

import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllGamesFragment__MemberInjector implements MemberInjector<AllGamesFragment> {
  private MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(AllGamesFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(AllGamesPresenter.class);
  }
}
