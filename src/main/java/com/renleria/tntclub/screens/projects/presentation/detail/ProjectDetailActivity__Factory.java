/*
 * Toothpick factory for ProjectDetailActivity. It creates the activity with its no-argument
 * constructor, then fills its injected fields through the paired member injector, using the scope
 * it was given. Because no scope or singleton annotation is declared, each call yields a separate,
 * fully injected instance.
 */
package com.renleria.tntclub.screens.projects.presentation.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectDetailActivity__Factory implements Factory<ProjectDetailActivity> {

  private MemberInjector<ProjectDetailActivity> memberInjector = new ProjectDetailActivity__MemberInjector();

  @Override
  public ProjectDetailActivity createInstance(Scope scope) {
    Scope targetScope  = (Scope) getTargetScope(scope);
    ProjectDetailActivity projectDetailActivity = new ProjectDetailActivity();
    // Injection runs only after construction, so the activity's constructor must not rely on
    // router or any other injected field.
    memberInjector.inject(projectDetailActivity, targetScope);
    return projectDetailActivity;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
