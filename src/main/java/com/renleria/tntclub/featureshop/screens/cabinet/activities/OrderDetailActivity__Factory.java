/*
 * Creates an OrderDetailActivity with its no-argument constructor and then fills its fields
 * through OrderDetailActivity__MemberInjector. With every scope, singleton and releasable flag
 * false, each createInstance call builds a new activity.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrderDetailActivity__Factory
    implements Factory<OrderDetailActivity> {
  /**
   * A single injector held by the factory and reused for every activity it creates.
   */
  private MemberInjector<OrderDetailActivity> memberInjector1 = new com.renleria.tntclub.featureshop.screens.cabinet.activities.OrderDetailActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public OrderDetailActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrderDetailActivity orderDetailActivity = new OrderDetailActivity();
    // Runs after construction, so the injected fields are unset until this call returns.
    memberInjector1.inject(orderDetailActivity, targetScope);
    return orderDetailActivity;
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
