/*
 * Toothpick factory that builds a SongsApiWorker from the StarsApiWorker of the scope it is asked
 * in. Every annotation flag is false, so no scope is chosen for it and each createInstance call
 * returns a new worker.
 */
package com.renleria.tntclub.screens.songs.core.api;

import com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class SongsApiWorker__Factory implements Factory<SongsApiWorker> {

  @Override
  public SongsApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StarsApiWorker param1 = targetScope.getInstance(StarsApiWorker.class);
    return new SongsApiWorker(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is used as it is.
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
