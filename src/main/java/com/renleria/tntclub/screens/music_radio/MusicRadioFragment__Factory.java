/*
 * Lets Toothpick build a MusicRadioFragment. createInstance calls the no-argument constructor,
 * then fills the injected fields through MusicRadioFragment__MemberInjector using the scope it was
 * given, unchanged. Every annotation flag returns false, so the fragment is not a scoped or
 * singleton binding.
 */
package com.renleria.tntclub.screens.music_radio;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MusicRadioFragment__Factory implements Factory<com.renleria.tntclub.screens.music_radio.MusicRadioFragment> {
  /**
   * One member injector is kept per factory and reused for every fragment built.
   */
  private MemberInjector<com.renleria.tntclub.screens.music_radio.MusicRadioFragment> memberInjector = new MusicRadioFragment__MemberInjector();

  @Override public com.renleria.tntclub.screens.music_radio.MusicRadioFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.music_radio.MusicRadioFragment fragment = new com.renleria.tntclub.screens.music_radio.MusicRadioFragment();
    // Fields are injected straight after construction, so they are set before the instance is
    // returned.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
}
