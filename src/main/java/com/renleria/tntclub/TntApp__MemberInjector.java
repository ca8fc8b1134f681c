/*
 * Fills TntApp's injected fields from a Toothpick scope, taking the debug Timber tree from a named
 * binding and each other field by its type. The fields are assigned directly, so they cannot be
 * private in TntApp.
 */
package com.renleria.tntclub;

import com.renleria.repository.advertising.AdvertisingPrefsWorker;
import com.renleria.tntclub.core.onesignalhandler.OneSignalNotificationOpenedHandler;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import timber.log.Timber;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector used to inject members into instances of {@link TntApp}.
 */
public final class TntApp__MemberInjector implements MemberInjector<TntApp> {
  /**
   * The fields stay null until this runs, so TntApp can use them only after injection; they are
   * set in the order below.
   */
  @Override
  public void inject(TntApp target, Scope scope) {
    // The tree is the named binding that DebugModule installs for DebugTimberTreeName.
    target.debugTree = scope.getInstance(Timber.Tree.class, "com.renleria.tntclub.common.di.qualifier.DebugTimberTreeName");
    target.advertisingPrefsWorker = scope.getInstance(AdvertisingPrefsWorker.class);
    target.configRepository = scope.getInstance(ConfigRepository.class);
    target.registrationRepository = scope.getInstance(RegistrationRepository.class);
    target.analytics = scope.getInstance(Analytics.class);
    target.oneSignalNotificationOpenedHandler = scope.getInstance(OneSignalNotificationOpenedHandler.class);
  }
}
