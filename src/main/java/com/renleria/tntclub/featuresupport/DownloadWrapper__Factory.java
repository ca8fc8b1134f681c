/*
 * Creates DownloadWrapper instances for Toothpick, giving the constructor an Android Context and a
 * PermissionUtils taken from the caller's scope. A new wrapper is made on every call, and every
 * annotation check returns false.
 */
package com.renleria.tntclub.featuresupport;

import android.content.Context;

import com.renleria.tntclub.systemdata.PermissionUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadWrapper__Factory implements Factory<DownloadWrapper> {
  @Override public DownloadWrapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Context is an abstract Android class, so the scope or one of its parents must bind an
    // instance for this lookup to succeed.
    DownloadWrapper downloadWrapper =
        new DownloadWrapper(
            targetScope.getInstance(Context.class),
            targetScope.getInstance(PermissionUtils.class));
    return downloadWrapper;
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
