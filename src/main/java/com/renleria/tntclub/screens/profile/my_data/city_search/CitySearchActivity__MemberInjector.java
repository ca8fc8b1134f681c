/*
 * Fills the activity's injected fields. Members declared on BaseActivity are injected first, then
 * presenter is fetched from the same scope.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CitySearchActivity__MemberInjector implements MemberInjector<CitySearchActivity> {
  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(CitySearchActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(CitySearchPresenter.class);
  }
}
