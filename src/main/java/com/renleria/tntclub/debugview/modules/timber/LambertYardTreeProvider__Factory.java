/*
 * Supplies LambertYardTreeProvider objects to the Toothpick injector by resolving an android
 * Context from the requesting scope and handing it to the constructor; every createInstance call
 * builds a new provider.
 */
package com.renleria.tntclub.debugview.modules.timber;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class LambertYardTreeProvider__Factory implements Factory<LambertYardTreeProvider> {
  @Override public LambertYardTreeProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new LambertYardTreeProvider(context);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Because the argument comes back unchanged, the Context is resolved in whichever scope asked
   * for the provider, not in a parent or named scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
