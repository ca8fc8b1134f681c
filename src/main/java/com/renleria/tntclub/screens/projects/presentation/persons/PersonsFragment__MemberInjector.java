/*
 * Injects a PersonsFragment. The BaseFragment injector fills the inherited fields first, then
 * personsPresenter and resourceUtils are resolved from the same scope, presenter first.
 */
package com.renleria.tntclub.screens.projects.presentation.persons;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonsFragment__MemberInjector implements MemberInjector<PersonsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(PersonsFragment target, Scope scope) {
    // This call must come before the two lookups below so that BaseFragment's fields are set
    // first.
    this.superMemberInjector.inject(target, scope);
    target.personsPresenter = scope.getInstance(PersonsPresenter.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
