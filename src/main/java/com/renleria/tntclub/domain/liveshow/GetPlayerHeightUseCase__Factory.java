/*
 * Builds GetPlayerHeightUseCase instances for Toothpick through its no-argument constructor, so
 * nothing is read from the scope.
 */
package com.renleria.tntclub.domain.liveshow;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPlayerHeightUseCase__Factory implements Factory<GetPlayerHeightUseCase> {

  @Override
  public GetPlayerHeightUseCase createInstance(Scope scope) {
    // The scope argument goes unused and getTargetScope is not called, because the constructor
    // takes no dependencies.
    GetPlayerHeightUseCase getPlayerHeightUseCase = new GetPlayerHeightUseCase(
    );
    return getPlayerHeightUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each false flag reports no releasable, singleton or scope annotation.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
