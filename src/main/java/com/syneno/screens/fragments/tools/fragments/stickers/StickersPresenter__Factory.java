/*
 * Toothpick factory that builds a StickersPresenter by handing its constructor the AssetManager
 * resolved from the requesting scope. No member injector runs afterwards, so that argument is the
 * presenter's only injected dependency. Every annotation flag is false, so each call creates a new
 * presenter.
 */
package com.syneno.screens.fragments.tools.fragments.stickers;

import android.content.res.AssetManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StickersPresenter__Factory implements Factory<StickersPresenter> {
  @Override public StickersPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StickersPresenter stickersPresenter = new StickersPresenter(
        targetScope.getInstance(AssetManager.class)
    );
    return stickersPresenter;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
