/*
 * Creates a MusicVideoPresenter for Toothpick through its package-private constructor. The factory
 * makes no scope lookups and injects no members. Every annotation flag returns false, so it asks
 * Toothpick for no scope or singleton handling.
 */
package com.renleria.tntclub.screens.music_video;

import toothpick.Factory;
import toothpick.Scope;

public final class MusicVideoPresenter__Factory implements Factory<MusicVideoPresenter> {
  public MusicVideoPresenter createInstance(Scope scope) {
    MusicVideoPresenter musicVideoPresenter = new MusicVideoPresenter();
    return musicVideoPresenter;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
