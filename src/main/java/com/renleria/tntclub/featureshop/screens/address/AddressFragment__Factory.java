/*
 * Creates an AddressFragment with its no-argument constructor and injects its fields, including
 * those of its base fragment, through AddressFragment__MemberInjector. All flags are false, so
 * each createInstance call yields a new, unscoped fragment.
 */
package com.renleria.tntclub.featureshop.screens.address;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressFragment__Factory
    implements Factory<AddressFragment> {
  /**
   * Reused for every fragment this factory builds.
   */
  private MemberInjector<AddressFragment> memberInjector1 = new com.renleria.tntclub.featureshop.screens.address.AddressFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public AddressFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddressFragment addressFragment = new AddressFragment();
    // Fields are filled only after the constructor returns, so the constructor must not rely on
    // addressPresenter or resourceUtils.
    memberInjector1.inject(addressFragment, targetScope);
    return addressFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
