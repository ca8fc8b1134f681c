/*
 * Injects a ProjectsListToolbarSearchActivity in two steps. The BaseActivity injector fills the
 * inherited fields first, then presenter is resolved as a SearchPresenter from the same scope.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectsListToolbarSearchActivity__MemberInjector implements MemberInjector<ProjectsListToolbarSearchActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ProjectsListToolbarSearchActivity target, Scope scope) {
    // This call must stay first; without it the inherited BaseActivity fields would be left unset.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(SearchPresenter.class);
  }
}
