/*
 * Creates a NotificationExtender with its no-argument constructor, then fills its injected members
 * from the scope through NotificationExtender__MemberInjector. The target scope is the one passed
 * in and all five annotation queries return false, so no scope or singleton binding is declared.
 */
package com.renleria.tntclub.core.onesignalhandler;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationExtender__Factory implements Factory<NotificationExtender> {
  private MemberInjector<NotificationExtender> memberInjector =
      new NotificationExtender__MemberInjector();

  public NotificationExtender createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationExtender notificationExtender = new NotificationExtender();
    // Injection has to follow construction because the member injector sets fields on an existing
    // object; the instance is returned only after they are set.
    memberInjector.inject(notificationExtender, targetScope);
    return notificationExtender;
  }
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  public boolean hasSingletonAnnotation() {
    return false;
  }
  public boolean hasReleasableAnnotation() {
    return false;
  }
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
