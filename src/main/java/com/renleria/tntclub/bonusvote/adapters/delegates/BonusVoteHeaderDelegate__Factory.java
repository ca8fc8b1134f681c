/*
 * Builds BonusVoteHeaderDelegate objects for Toothpick, resolving the single ImageLoader
 * dependency from the requesting scope before calling the constructor.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import com.renleria.tntclub.common.image_loader.ImageLoader;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteHeaderDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteHeaderDelegate__Factory implements Factory<BonusVoteHeaderDelegate> {

  @Override
  public BonusVoteHeaderDelegate createInstance(Scope scope) {
    // The ImageLoader is looked up in the requesting scope, so it must be bound there or in a
    // parent scope.
    ImageLoader param1 = getTargetScope(scope).getInstance(ImageLoader.class);

    return new BonusVoteHeaderDelegate(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation is declared, so the delegate lives in the caller's scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
