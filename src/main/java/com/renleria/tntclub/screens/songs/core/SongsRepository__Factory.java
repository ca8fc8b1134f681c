/*
 * Creates a SongsRepository by resolving the API worker from the requesting scope and passing it
 * to the constructor. It reports no singleton or scope annotation, so each request builds a new
 * repository.
 */
package com.renleria.tntclub.screens.songs.core;

import com.renleria.tntclub.screens.songs.core.api.SongsApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class SongsRepository__Factory implements Factory<SongsRepository> {
  @Override
  public SongsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SongsApiWorker songsApiWorker = (SongsApiWorker) targetScope.getInstance(SongsApiWorker.class);
    return new SongsRepository(songsApiWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Uses the caller's own scope, so a worker bound in a child scope is found here.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
