/*
 * Toothpick factory for ProjectDetailPresenter. It resolves an AggregateProjectInteractor and a
 * PostMapper from the target scope and passes both to the presenter's constructor. No scope,
 * singleton or releasable annotation is declared, and createInstance constructs a new presenter on
 * every call.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import com.renleria.tntclub.screens.projects.domain.AggregateProjectInteractor;
import com.renleria.tntclub.screens.video.presentation.PostMapper;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectDetailPresenter__Factory implements Factory<ProjectDetailPresenter> {

  @Override
  public ProjectDetailPresenter createInstance(Scope scope) {
    Scope targetScope  = (Scope) getTargetScope(scope);
    // Both dependencies are resolved before construction begins. If either lookup fails, no
    // presenter is created.
    AggregateProjectInteractor aggregateProjectInteractor = (AggregateProjectInteractor) targetScope.getInstance(AggregateProjectInteractor.class);
    PostMapper postMapper = (PostMapper) targetScope.getInstance(PostMapper.class);
    ProjectDetailPresenter projectDetailPresenter = new ProjectDetailPresenter(aggregateProjectInteractor, postMapper);
    return projectDetailPresenter;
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

  // Returning the given scope means both dependencies come from whichever scope requested the
  // presenter.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
