/*
 * Sets the injected fields of ProjectDetailActivity from a Toothpick scope. It runs the
 * BaseActivity injector first, then looks up the router and the debug view installer by class in
 * the same scope.
 */
package com.renleria.tntclub.screens.projects.presentation.detail;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.base.view.DebugViewInstaller;
import com.renleria.tntclub.screens.projects.presentation.ProjectsRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectDetailActivity__MemberInjector implements MemberInjector<ProjectDetailActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ProjectDetailActivity target, Scope scope) {
    // Base-class fields are filled before the subclass's own, so inherited dependencies are
    // already present when these two are assigned.
    superMemberInjector.inject(target, scope);
    target.router = (ProjectsRouter) scope.getInstance(ProjectsRouter.class);
    target.debugViewInstaller = (DebugViewInstaller) scope.getInstance(DebugViewInstaller.class);
  }
}
