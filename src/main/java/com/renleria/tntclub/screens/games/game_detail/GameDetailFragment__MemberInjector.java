/*
 * Injects a GameDetailFragment in two steps: first the BaseFragment members through their own
 * injector, then the presenter, taken from the given scope. The order follows the class hierarchy,
 * base class before subclass.
 */
package com.renleria.tntclub.screens.games.game_detail;

import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GameDetailFragment__MemberInjector implements MemberInjector<GameDetailFragment> {
  private MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(GameDetailFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(GameDetailPresenter.class);
  }
}
