/*
 * Lets Toothpick build a MusicRadioStreamService. createInstance uses the no-argument constructor,
 * then injects the presenter and config through MusicRadioStreamService__MemberInjector using the
 * scope it was given, unchanged. Every annotation flag is false, so no instance is cached per
 * scope. The service itself also calls Toothpick.inject with the application scope in onCreate.
 */
package com.renleria.tntclub.screens.music_radio;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MusicRadioStreamService__Factory implements Factory<com.renleria.tntclub.screens.music_radio.MusicRadioStreamService> {
  private MemberInjector<com.renleria.tntclub.screens.music_radio.MusicRadioStreamService> memberInjector = new MusicRadioStreamService__MemberInjector();

  @Override public com.renleria.tntclub.screens.music_radio.MusicRadioStreamService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.music_radio.MusicRadioStreamService musicRadioStreamService = new com.renleria.tntclub.screens.music_radio.MusicRadioStreamService();
    memberInjector.inject(musicRadioStreamService, targetScope);
    return musicRadioStreamService;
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
