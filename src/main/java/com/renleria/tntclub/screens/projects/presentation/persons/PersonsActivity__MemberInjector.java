/*
 * Injects a PersonsActivity by first delegating to the BaseActivity injector for inherited fields.
 * It then resolves toolbarDelegate as a ToolbarDelegate from the same scope.
 */
package com.renleria.tntclub.screens.projects.presentation.persons;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.utils.ToolbarDelegate;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonsActivity__MemberInjector implements MemberInjector<PersonsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(PersonsActivity target, Scope scope) {
    // This call must run first so inherited fields are filled before this class's own.
    this.superMemberInjector.inject(target, scope);
    target.toolbarDelegate = scope.getInstance(ToolbarDelegate.class);
  }
}
