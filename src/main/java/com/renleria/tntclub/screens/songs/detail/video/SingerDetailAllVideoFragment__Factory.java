/*
 * Tells the Toothpick dependency-injection library how to create the singer all-video fragment.
 * createInstance calls the no-argument constructor, then runs the member injector to fill @Inject
 * fields from the scope. getTargetScope returns the scope it is given, and every annotation query
 * answers false, so the fragment is not kept as a singleton or tied to a particular scope.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SingerDetailAllVideoFragment__Factory implements Factory<com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment> {
  private MemberInjector<com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment> memberInjector = new com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment__MemberInjector();

  @Override public com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment singerDetailAllVideoFragment = new com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment();
    // Injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    memberInjector.inject(singerDetailAllVideoFragment, toothpickparentscope);
    return singerDetailAllVideoFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
