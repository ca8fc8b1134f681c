/*
 * Fills a presenter's fields after it is built by looking up each dependency type in the given
 * scope and assigning the cast result. The fields are set directly, so they must be visible from
 * this package. Lookups run in the order shown, one per field.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;
import com.renleria.tntclub.screens.secret_feed_promo.domain.FeedSecretInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedSecretPresenter__MemberInjector implements MemberInjector<FeedSecretPresenter> {
  @Override
  public void inject(FeedSecretPresenter target, Scope scope) {
    target.schedulersProvider = (SchedulersProvider) scope.getInstance(SchedulersProvider.class);
    target.feedRepository = (FeedRepository) scope.getInstance(FeedRepository.class);
    target.registrationRepository = (RegistrationRepository) scope.getInstance(RegistrationRepository.class);
    target.configRepository = (ConfigRepository) scope.getInstance(ConfigRepository.class);
    // The interactor's own factory targets the root scope, so this returns the shared root
    // instance even when the scope here is a child.
    target.feedInteractor = (FeedSecretInteractor) scope.getInstance(FeedSecretInteractor.class);
    target.analytics = (Analytics) scope.getInstance(Analytics.class);
  }
}
