/*
 * Toothpick factory that builds a ProjectsRouter from the Activity bound in the given scope. It
 * declares no scope, singleton or releasable annotation, and createInstance makes a new router on
 * every call.
 */
package com.renleria.tntclub.screens.projects.presentation;

import android.app.Activity;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectsRouter__Factory implements Factory<ProjectsRouter> {

  @Override
  public ProjectsRouter createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so the Activity is looked up in the caller's own
    // scope.
    Scope targetScope  = (Scope) getTargetScope(scope);
    Activity activity = (Activity) targetScope.getInstance(Activity.class);
    ProjectsRouter projectsRouter = new ProjectsRouter(activity);
    return projectsRouter;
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
