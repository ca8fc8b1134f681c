/*
 * Fills a MainGamesFragment's injected fields from a Toothpick scope. The BaseFragment injector
 * runs first for inherited fields, and then presenter is set to the scope's MainGamesPresenter.
 */
package com.renleria.tntclub.screens.games.main_games;

import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainGamesFragment__MemberInjector implements MemberInjector<MainGamesFragment> {
  private MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(MainGamesFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MainGamesPresenter.class);
  }
}
