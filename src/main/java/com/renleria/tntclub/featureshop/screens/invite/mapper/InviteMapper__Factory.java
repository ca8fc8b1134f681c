/*
 * InviteMapper has no constructor dependencies and no member injector. createInstance ignores the
 * scope and returns a new mapper on each call. Every flag is false, so the factory marks no
 * singleton or scope annotation.
 */
package com.renleria.tntclub.featureshop.screens.invite.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class InviteMapper__Factory implements Factory<InviteMapper> {

  @SuppressWarnings({"unchecked"})
  @Override public InviteMapper createInstance(Scope scope) {
    return new InviteMapper();
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
