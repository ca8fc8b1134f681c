/*
 * Injects an EpicaFragment in two steps. First the BaseFragment injector sets the inherited
 * fields, then presenter is set to the EpicaPresenter resolved from the same scope.
 */
package com.renleria.tntclub.screens.epica;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpicaFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.epica.EpicaFragment> {
  private MemberInjector superMemberInjector = new com.renleria.tntclub.base.ui.BaseFragment__MemberInjector();

  @Override public void inject(com.renleria.tntclub.screens.epica.EpicaFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.epica.EpicaPresenter.class);
  }
}
