/*
 * Builds GetUrlFromMenuItemUseCase instances for Toothpick by looking up a LiveShowRepository in
 * the target scope and passing it to the constructor.
 */
package com.renleria.tntclub.domain.liveshow;

import toothpick.Factory;
import toothpick.Scope;

public final class GetUrlFromMenuItemUseCase__Factory implements Factory<GetUrlFromMenuItemUseCase> {

  @Override
  public GetUrlFromMenuItemUseCase createInstance(Scope scope) {
    // The target scope is the scope passed in, so the repository binding must be reachable from
    // there.
    scope = getTargetScope(scope);
    LiveShowRepository liveShowRepository = scope.getInstance(com.renleria.tntclub.domain.liveshow.LiveShowRepository.class);
    GetUrlFromMenuItemUseCase getUrlFromMenuItemUseCase = new GetUrlFromMenuItemUseCase(
         liveShowRepository 
    );
    return getUrlFromMenuItemUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags are false, so Toothpick receives no releasable, singleton or scope
   * annotation for this class.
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
