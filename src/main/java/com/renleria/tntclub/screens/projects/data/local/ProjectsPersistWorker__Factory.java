/*
 * Creates a ProjectsPersistWorker through its no-argument constructor without consulting the
 * scope. No singleton or scope flag is set, so each injection point that asks for this worker
 * receives its own new instance rather than a shared one.
 */
package com.renleria.tntclub.screens.projects.data.local;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsPersistWorker__Factory implements Factory<ProjectsPersistWorker> {
  @SuppressWarnings("unchecked")
  @Override
  public ProjectsPersistWorker createInstance(Scope scope) {
    return new ProjectsPersistWorker();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
