/*
 * Toothpick factory for MediahostingRepository that always works in the root scope, matching the
 * scope and singleton flags it reports as true. Because createInstance and getTargetScope both
 * climb to the root, the worker is also resolved there and the one repository instance lasts as
 * long as that root scope.
 */
package com.renleria.tntclub.core.mediahosting;

import toothpick.Factory;
import toothpick.Scope;

public final class MediahostingRepository__Factory implements Factory<MediahostingRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public MediahostingRepository createInstance(Scope scope) {
    Scope targetScope = scope.getRootScope();
    MediahostingApiWorker mediahostingApiWorker = (MediahostingApiWorker)targetScope.getInstance(MediahostingApiWorker.class, null);
    return new MediahostingRepository(mediahostingApiWorker);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
