/*
 * Toothpick member injector for GamesCatalogFragment. It runs the BaseFragment injector first so
 * inherited fields are filled, then resolves GamesCatalogPresenter from the scope into presenter.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GamesCatalogFragment__MemberInjector implements MemberInjector<GamesCatalogFragment> {

  private MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(GamesCatalogFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);

    target.presenter = scope.getInstance(com.renleria.tntclub.screens.games.games_catalog.GamesCatalogPresenter.class);
  }

}
