/*
 * Builds GetPlayerTypeUseCase instances for Toothpick: createInstance resolves the target scope,
 * fetches a LiveShowRepository from it and hands that single dependency to the constructor.
 */
package com.renleria.tntclub.domain.liveshow;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPlayerTypeUseCase__Factory implements Factory<GetPlayerTypeUseCase> {

  @Override
  public GetPlayerTypeUseCase createInstance(Scope scope) {
    // Because getTargetScope returns its argument unchanged, the lookup below runs in the caller's
    // own scope.
    scope = getTargetScope(scope);
    LiveShowRepository liveShowRepository = scope.getInstance(com.renleria.tntclub.domain.liveshow.LiveShowRepository.class);
    GetPlayerTypeUseCase getPlayerTypeUseCase = new GetPlayerTypeUseCase(
         liveShowRepository 
    );
    return getPlayerTypeUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick is told there is no releasable, singleton or scope annotation
   * to apply.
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
