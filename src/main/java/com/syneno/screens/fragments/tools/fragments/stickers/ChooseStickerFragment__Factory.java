/*
 * Toothpick factory that builds a ChooseStickerFragment with its no-argument constructor, then has
 * ChooseStickerFragment__MemberInjector fill its injected fields from the scope the request came
 * from. Every annotation flag is false and getTargetScope returns the caller's scope unchanged, so
 * each createInstance call makes a new fragment.
 */
package com.syneno.screens.fragments.tools.fragments.stickers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ChooseStickerFragment__Factory implements Factory<ChooseStickerFragment> {
  private MemberInjector<ChooseStickerFragment> memberInjector = new ChooseStickerFragment__MemberInjector();

  @Override public ChooseStickerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChooseStickerFragment chooseStickerFragment = new ChooseStickerFragment();
    // Injection runs after construction, so actionObservable is still unset inside the fragment's
    // constructor.
    memberInjector.inject(chooseStickerFragment, targetScope);
    return chooseStickerFragment;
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
