/*
 * Toothpick factory that builds an InviteMapper through its no-argument constructor, with every
 * flag method returning false, so the class is marked as neither scoped, singleton nor releasable.
 */
package com.renleria.repository.shop.invites;

import toothpick.Factory;
import toothpick.Scope;

public final class InviteMapper__Factory implements Factory<InviteMapper> {
  @Override
  public InviteMapper createInstance(Scope scope) {
    // No dependencies are looked up, so the scope argument is not used here.
    return new InviteMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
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
  public boolean hasScopeAnnotation() {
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
}
