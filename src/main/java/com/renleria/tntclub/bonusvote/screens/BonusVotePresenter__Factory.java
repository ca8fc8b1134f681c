/*
 * Builds BonusVotePresenter objects for Toothpick by resolving five dependencies from one target
 * scope: schedulers, the bonus-vote interactor, a MainMapper, analytics and an image loader. They
 * are passed to the constructor in that order, so reordering the constructor's parameters means
 * changing this call too. No flag is set, so each request, such as the fragment's member
 * injection, yields a new presenter.
 */
package com.renleria.tntclub.bonusvote.screens;

import com.renleria.tntclub.bonusvote.MainMapper;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.bonusvoting.usecases.BonusVoteInteractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVotePresenter}.
 */
@SuppressWarnings("unused")
public final class BonusVotePresenter__Factory implements Factory<BonusVotePresenter> {

  @Override
  public BonusVotePresenter createInstance(Scope scope) {
    // Computing the target scope once keeps all five lookups in the same scope.
    Scope targetScope = getTargetScope(scope);
    SchedulersProvider param1 = targetScope.getInstance(SchedulersProvider.class);
    BonusVoteInteractor param2 = targetScope.getInstance(BonusVoteInteractor.class);
    MainMapper param3 = targetScope.getInstance(MainMapper.class);
    Analytics param4 = targetScope.getInstance(Analytics.class);
    ImageLoader param5 = targetScope.getInstance(ImageLoader.class);

    return new BonusVotePresenter(param1, param2, param3, param4, param5);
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
