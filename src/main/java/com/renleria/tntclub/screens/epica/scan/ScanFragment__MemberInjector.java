/*
 * Injects a ScanFragment in two steps. The BaseFragment injector first sets the inherited fields,
 * then presenter is set to the ScanPresenter resolved from the same scope.
 */
package com.renleria.tntclub.screens.epica.scan;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ScanFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.epica.scan.ScanFragment> {
  private MemberInjector superMemberInjector = new com.renleria.tntclub.base.ui.BaseFragment__MemberInjector();

  @Override public void inject(com.renleria.tntclub.screens.epica.scan.ScanFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.epica.scan.ScanPresenter.class);
  }
}
