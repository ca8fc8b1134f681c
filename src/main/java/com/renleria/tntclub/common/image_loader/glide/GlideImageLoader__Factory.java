/*
 * Toothpick factory for GlideImageLoader: takes the Context and the MediahostingUrlProvider from
 * the scope and passes them to the constructor in that order.
 */
package com.renleria.tntclub.common.image_loader.glide;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GlideImageLoader__Factory implements Factory<GlideImageLoader> {

  @Override
  public GlideImageLoader createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so both dependencies must be bound there or
    // in a parent scope.
    Scope targetScope = getTargetScope(scope);
    android.content.Context param1 = targetScope.getInstance(android.content.Context.class);
    com.renleria.tntclub.common.image_loader.MediahostingUrlProvider param2 = targetScope.getInstance(com.renleria.tntclub.common.image_loader.MediahostingUrlProvider.class);
    return new GlideImageLoader(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * There is no singleton flag, so each request builds a new loader.
   */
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
