/*
 * Builds GetLiveShowUseCase instances for the Toothpick injector: createInstance resolves the
 * target scope, asks it for a LiveShowRepository and passes that repository to the constructor.
 */
package com.renleria.tntclub.domain.liveshow;

import toothpick.Factory;
import toothpick.Scope;

public final class GetLiveShowUseCase__Factory implements Factory<GetLiveShowUseCase> {

  @Override
  public GetLiveShowUseCase createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so the repository comes from whatever scope the
    // injector passed in.
    scope = getTargetScope(scope);
    LiveShowRepository liveShowRepository = scope.getInstance(com.renleria.tntclub.domain.liveshow.LiveShowRepository.class);
    GetLiveShowUseCase getLiveShowUseCase = new GetLiveShowUseCase(
         liveShowRepository 
    );
    return getLiveShowUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, telling Toothpick the class has no releasable, singleton or scope
   * annotation.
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
