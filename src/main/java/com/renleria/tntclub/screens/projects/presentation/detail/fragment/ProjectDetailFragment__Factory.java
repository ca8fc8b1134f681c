/*
 * Toothpick factory for ProjectDetailFragment. It creates the fragment with its no-argument
 * constructor, then fills its dependencies through the paired member injector from the given
 * scope. No scope or singleton annotation is declared, so every call returns a separate, fully
 * injected fragment.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectDetailFragment__Factory implements Factory<ProjectDetailFragment> {

  private MemberInjector<ProjectDetailFragment> memberInjector = new ProjectDetailFragment__MemberInjector();

  @Override
  public ProjectDetailFragment createInstance(Scope scope) {
    Scope targetScope  = (Scope) getTargetScope(scope);
    ProjectDetailFragment projectDetailFragment = new ProjectDetailFragment();
    // The fragment's dependencies are set only after construction, so its constructor cannot use
    // presenter or any other injected field.
    memberInjector.inject(projectDetailFragment, targetScope);
    return projectDetailFragment;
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
