/*
 * Builds a PostersMapper for Toothpick by resolving ResourceUtils from the target scope and
 * passing it to the constructor. Every flag method answers false, so the mapper is unscoped and
 * not kept as a singleton.
 */
package com.renleria.tntclub.featureshop.screens.posters.mappers;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class PostersMapper__Factory implements Factory<PostersMapper> {
  @Override
  public PostersMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick throws here if the scope cannot supply ResourceUtils, and no mapper is built in
    // that case.
    ResourceUtils param1 = targetScope.getInstance(ResourceUtils.class);
    return new PostersMapper(param1);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    // Returning the caller's scope means dependencies are resolved wherever the mapper is
    // requested.
    return currentScope;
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
