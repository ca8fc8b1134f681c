/*
 * Fills five FeedPresenter fields from the scope: the schedulers provider, the feed, registration
 * and config repositories, and the feed interactor.
 */
package com.renleria.tntclub.screens.feed;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.feed.domain.FeedInteractor;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedPresenter__MemberInjector implements MemberInjector<FeedPresenter> {

        @Override
        public void inject(FeedPresenter target, Scope scope) {
                        // Assigns the fields directly, so these presenter fields must stay visible
                        // within this package. This runs only after the presenter is built, so the
                        // constructor cannot use any of them.
                        target.schedulersProvider = scope.getInstance(SchedulersProvider.class);
                target.feedRepository = scope.getInstance(FeedRepository.class);
                target.registrationRepository = scope.getInstance(RegistrationRepository.class);
                target.configRepository = scope.getInstance(ConfigRepository.class);
                target.feedInteractor = scope.getInstance(FeedInteractor.class);
                }
        }
