/*
 * Assembles a ReleasePosterPresenter from ten scope lookups, the largest set in these factories.
 * Two PrimitiveWrapper values are told apart only by their names, one for the poster and one for
 * the actor. Two StringValidator values are likewise told apart only by their qualifier names, one
 * for the full name and one for the email. Everything is passed to the constructor in the order
 * fetched. Every flag method answers false, so the presenter is unscoped and not cached as a
 * singleton.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters;

import com.renleria.tntclub.domain.entity.validator.StringValidator;
import com.renleria.tntclub.domain.shop.address.AddressInteractor;
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.domain.shop.posters.release.ReleasePosterInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper;
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleasePosterPresenter__Factory implements Factory<ReleasePosterPresenter> {
  @Override
  public ReleasePosterPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReleasePosterInteractor param1 = targetScope.getInstance(ReleasePosterInteractor.class);
    AddressInteractor param2 = targetScope.getInstance(AddressInteractor.class);
    // This wrapper and the next share a type and differ only in the name string, so swapping the
    // names or the two arguments still compiles but gives the presenter the wrong identifiers.
    PrimitiveWrapper param3 = targetScope.getInstance(PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.PosterId");
    PrimitiveWrapper param4 = targetScope.getInstance(PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.ActorId");
    FlowRouter param5 = targetScope.getInstance(FlowRouter.class);
    PostersMapper param6 = targetScope.getInstance(PostersMapper.class);
    // As with the wrappers, the two validators differ only by name; mixing them up would check
    // each field with the other's rule without any compile error.
    StringValidator param7 = targetScope.getInstance(StringValidator.class, "com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier");
    StringValidator param8 = targetScope.getInstance(StringValidator.class, "com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier");
    ResourceUtils param9 = targetScope.getInstance(ResourceUtils.class);
    ShopAnalyticInteractor param10 = targetScope.getInstance(ShopAnalyticInteractor.class);
    // All ten arguments must follow the constructor's order exactly; the same-typed pairs are the
    // ones a reordering would silently break.
    return new ReleasePosterPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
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
    // Every named binding must be reachable from the caller's scope, because all lookups start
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
