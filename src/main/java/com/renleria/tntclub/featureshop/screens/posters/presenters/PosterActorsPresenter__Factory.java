/*
 * Assembles a PosterActorsPresenter from six scope lookups: the poster-actors interactor, a
 * PrimitiveWrapper bound under a poster-identifier name, the flow router, the analytics
 * interactor, the posters mapper and ResourceUtils. They are passed to the constructor in that
 * order. Every flag method answers false, so each request gets an unscoped presenter that is not
 * cached as a singleton.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters;

import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper;
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class PosterActorsPresenter__Factory implements Factory<PosterActorsPresenter> {
  @Override
  public PosterActorsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ActorsOfPosterInteractor param1 = targetScope.getInstance(ActorsOfPosterInteractor.class);
    // Only a PrimitiveWrapper bound under exactly this name string satisfies the lookup, and
    // Toothpick throws if the scope chain has none.
    PrimitiveWrapper param2 = targetScope.getInstance(PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.PosterId");
    FlowRouter param3 = targetScope.getInstance(FlowRouter.class);
    ShopAnalyticInteractor param4 = targetScope.getInstance(ShopAnalyticInteractor.class);
    PostersMapper param5 = targetScope.getInstance(PostersMapper.class);
    ResourceUtils param6 = targetScope.getInstance(ResourceUtils.class);
    // Argument order follows the constructor; the wrapper is second here, while
    // ActorSearchPresenter takes it first.
    return new PosterActorsPresenter(param1, param2, param3, param4, param5, param6);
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
  public Scope getTargetScope(Scope currentScope) {
    // All six lookups run against the caller's scope, so the named binding must be visible from
    // there.
    return currentScope;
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
