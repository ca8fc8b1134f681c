/*
 * A Toothpick factory that builds BonusVoteConfigCache with its no-argument constructor and needs
 * nothing from the scope.
 */
package com.renleria.repository.epica;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BonusVoteConfigCache__Factory implements Factory<BonusVoteConfigCache> {
  /**
   * The cache keeps its data in Paper, so each instance reads the same stored config.
   */
  @Override public BonusVoteConfigCache createInstance(Scope scope) {
    return new BonusVoteConfigCache();
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Returns the scope it is given, so the instance belongs to whatever scope asks for it.
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    // All the annotation flags here are false: Toothpick sees no scope, singleton or releasable
    // marking on the class.
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
