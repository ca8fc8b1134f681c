/*
 * Fills ProjectsListFragment's injected fields from a Toothpick scope, first those declared on
 * BaseFragment, then the presenter.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectsListFragment__MemberInjector implements MemberInjector<ProjectsListFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(ProjectsListFragment target, Scope scope) {
    // Base class fields come first, through the BaseFragment injector, so this injector needs no
    // copy of them.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.projects.presentation.list.ProjectsListPresenter.class);
  }
}
