package com.renleria.tntclub.core.onesignalhandler;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector used to inject members into instances of {@link NotificationExtender}.
 */
public final class NotificationExtender__MemberInjector implements MemberInjector<NotificationExtender> {
  @Override
  public void inject(NotificationExtender target, Scope scope) {
    target.silentNotificationReloadConfig = scope.getInstance(SilentNotificationReloadConfig.class);
  }
}
