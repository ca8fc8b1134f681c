/*
 * Creates PremierPhotoDetailFragment instances for a Toothpick scope. createInstance resolves the
 * target scope, which getTargetScope returns unchanged, builds the fragment with its no-argument
 * constructor, and passes it to PremierPhotoDetailFragment__MemberInjector to fill its fields.
 * Each has...Annotation method returns false, so the factory reports no singleton, releasable or
 * scope binding.
 */
package com.renleria.tntclub.screens.live_tntpremier.view;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PremierPhotoDetailFragment__Factory implements Factory<PremierPhotoDetailFragment> {
  private MemberInjector<PremierPhotoDetailFragment> memberInjector = new PremierPhotoDetailFragment__MemberInjector();

  @Override public PremierPhotoDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PremierPhotoDetailFragment premierPhotoDetailFragment = new PremierPhotoDetailFragment();
    // Injection runs after construction, so the constructor cannot rely on injected fields.
    memberInjector.inject(premierPhotoDetailFragment, targetScope);
    return premierPhotoDetailFragment;

  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
