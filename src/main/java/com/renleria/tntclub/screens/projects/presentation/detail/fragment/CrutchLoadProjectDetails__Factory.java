/*
 * Toothpick factory that returns a new CrutchLoadProjectDetails from its no-argument constructor,
 * with no member injection. It declares no scope, singleton or releasable annotation.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class CrutchLoadProjectDetails__Factory implements Factory<CrutchLoadProjectDetails> {

  @Override
  public CrutchLoadProjectDetails createInstance(Scope scope) {
    // The scope argument is never read here, so this object gets no dependencies from Toothpick.
    CrutchLoadProjectDetails crutchLoadProjectDetails = new CrutchLoadProjectDetails();
    return crutchLoadProjectDetails;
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
