/*
 * Builds SeasonsPresenter objects for Toothpick by resolving ProjectsUseCase, SchedulersProvider
 * and Analytics from the given scope and passing them to the constructor. Each call returns a
 * fresh presenter. getTargetScope returns the caller's scope, and every annotation query returns
 * false.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SeasonsPresenter__Factory implements Factory<SeasonsPresenter> {
  @Override public SeasonsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(ProjectsUseCase.class);
    SchedulersProvider provider = targetScope.getInstance(SchedulersProvider.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    // The argument order matches the constructor's parameters. An exception from any lookup above
    // leaves no presenter built.
    SeasonsPresenter seasonsPresenter = new SeasonsPresenter(projectsUseCase,provider,analytics);
    return seasonsPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
