/*
 * Builds EpicaBreakDelegate objects for Toothpick, resolving a ResourceUtils from the requesting
 * scope and passing it to the constructor.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link EpicaBreakDelegate}.
 */
@SuppressWarnings("unused")
public final class EpicaBreakDelegate__Factory implements Factory<EpicaBreakDelegate> {

  @Override
  public EpicaBreakDelegate createInstance(Scope scope) {
    // ResourceUtils must be bound in this scope or a parent, and the lookup runs on every call
    // because nothing is cached.
    ResourceUtils param1 = getTargetScope(scope).getInstance(ResourceUtils.class);

    return new EpicaBreakDelegate(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is the target, as no scope annotation is declared.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
