/*
 * Assembles a PostersPresenter from five scope lookups: the shop groups interactor, the flow
 * router, the analytics interactor, the posters mapper and ResourceUtils. They are passed to the
 * constructor in that order. Unlike the other poster presenters, it needs no named
 * PrimitiveWrapper. Every flag method answers false, so each request gets an unscoped presenter
 * that is not cached as a singleton.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters;

import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class PostersPresenter__Factory implements Factory<PostersPresenter> {
  @Override
  public PostersPresenter createInstance(Scope scope) {
    // All lookups go through the scope chosen by getTargetScope, which here is the caller's scope.
    Scope targetScope = getTargetScope(scope);
    ShopGroupsInteractor param1 = targetScope.getInstance(ShopGroupsInteractor.class);
    FlowRouter param2 = targetScope.getInstance(FlowRouter.class);
    ShopAnalyticInteractor param3 = targetScope.getInstance(ShopAnalyticInteractor.class);
    PostersMapper param4 = targetScope.getInstance(PostersMapper.class);
    ResourceUtils param5 = targetScope.getInstance(ResourceUtils.class);
    // The argument order must match the PostersPresenter constructor's parameter list.
    return new PostersPresenter(param1, param2, param3, param4, param5);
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
