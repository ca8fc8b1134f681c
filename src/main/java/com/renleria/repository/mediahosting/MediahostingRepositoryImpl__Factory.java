/*
 * Builds the single shared MediahostingRepositoryImpl for the Toothpick injector from an
 * UploadApi, the MediahostingApi HTTP interface and the RegistrationRepository. The singleton and
 * scope flags are both set and the target is the root scope, so the first request creates the
 * instance and later requests reuse it.
 */
package com.renleria.repository.mediahosting;

import toothpick.Factory;
import toothpick.Scope;

public final class MediahostingRepositoryImpl__Factory implements Factory<MediahostingRepositoryImpl> {
  @Override
  public MediahostingRepositoryImpl createInstance(Scope scope) {
    // Resolution goes through the root scope whichever scope asked, so all three dependencies need
    // bindings that are visible at the root.
    Scope targetScope = getTargetScope(scope);
    com.renleria.repository.mediahosting.UploadApi parameteruploadApi = targetScope.getInstance(com.renleria.repository.mediahosting.UploadApi.class);
    com.renleria.repository.mediahosting.MediahostingApi parametermhostingApi = targetScope.getInstance(com.renleria.repository.mediahosting.MediahostingApi.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository parametertheTrueColorsRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    MediahostingRepositoryImpl mediahostingRepositoryImpl = new MediahostingRepositoryImpl(parameteruploadApi, parametermhostingApi, parametertheTrueColorsRepository);
    return mediahostingRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return true;
  }
}
