/*
 * Creates a ReloadConfigFunctionProvider for Toothpick by fetching an Android Context from the
 * given scope and passing it to the constructor. getTargetScope hands back the scope it was called
 * with, and every annotation check returns false, so this factory reports the provider as neither
 * scoped, singleton nor releasable.
 */
package com.renleria.tntclub.injection.providers.debugviewproviders;

import toothpick.Factory;
import toothpick.Scope;

public final class ReloadConfigFunctionProvider__Factory implements Factory<com.renleria.tntclub.injection.providers.debugviewproviders.ReloadConfigFunctionProvider> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.injection.providers.debugviewproviders.ReloadConfigFunctionProvider createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The provider gets whichever Context the caller's scope binds; this factory does not choose
    // between kinds of Context itself.
    android.content.Context localContext = targetScope.getInstance(android.content.Context.class);
    ReloadConfigFunctionProvider reloadConfigFunctionProvider = new com.renleria.tntclub.injection.providers.debugviewproviders.ReloadConfigFunctionProvider(localContext);
    return reloadConfigFunctionProvider;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
