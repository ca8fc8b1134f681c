/*
 * Builds the secret-feed interactor for Toothpick by looking up its six collaborators in a scope
 * and passing them to its constructor. Every lookup goes to the root scope, never to the scope
 * that asked. The factory reports singleton and scope annotations, so the interactor is tied to
 * the root scope and shared by every child scope that requests it.
 */
package com.renleria.tntclub.screens.secret_feed_promo.domain;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.core.ads.AdsRepository;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.AdParametersRepository;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper;
import com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedSecretInteractor__Factory implements Factory<FeedSecretInteractor> {
  @Override
  public FeedSecretInteractor createInstance(Scope scope) {
    // Because lookups start at the root, a binding made only in a child scope is not seen here, so
    // each of these six types must be resolvable from the root.
    Scope targetScope = getTargetScope(scope);
    ConfigRepository configRepository = (ConfigRepository) targetScope.getInstance(ConfigRepository.class);
    FeedSecretRepository feedRepository = (FeedSecretRepository) targetScope.getInstance(com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretRepository.class);
    FeedViewModelMapper feedViewModelMapper = (FeedViewModelMapper) targetScope.getInstance(com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper.class);
    AdsRepository adsRepository = (AdsRepository) targetScope.getInstance(com.renleria.tntclub.core.ads.AdsRepository.class);
    SchedulersProvider schedulersProvider = (SchedulersProvider) targetScope.getInstance(SchedulersProvider.class);
    AdParametersRepository repository = (AdParametersRepository) targetScope.getInstance(AdParametersRepository.class);
    // Arguments must follow the constructor's parameter order. Each cast above only holds if the
    // binding for that class returns that type.
    return new FeedSecretInteractor(configRepository, feedRepository, feedViewModelMapper, adsRepository, schedulersProvider, repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the root for any scope passed in, so a request from any screen lands on the same
    // target scope.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return true;
  }
}
