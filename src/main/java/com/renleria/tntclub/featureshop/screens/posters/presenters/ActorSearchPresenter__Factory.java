/*
 * Assembles an ActorSearchPresenter from four scope lookups: a PrimitiveWrapper bound under a
 * poster-identifier name, the flow router, the interactor for a poster's actors and the posters
 * mapper. They are passed to the constructor in that order. Every flag method answers false, so
 * the presenter is unscoped and not cached as a singleton.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters;

import com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper;
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ActorSearchPresenter__Factory implements Factory<ActorSearchPresenter> {
  @Override
  public ActorSearchPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The wrapper is looked up by type plus this name string, so only a binding made under exactly
    // this name matches, and an unnamed PrimitiveWrapper binding is not used.
    PrimitiveWrapper param1 = targetScope.getInstance(PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.PosterId");
    FlowRouter param2 = targetScope.getInstance(FlowRouter.class);
    ActorsOfPosterInteractor param3 = targetScope.getInstance(ActorsOfPosterInteractor.class);
    PostersMapper param4 = targetScope.getInstance(PostersMapper.class);
    // The argument order must match the constructor; here the wrapper comes first, unlike in
    // PosterActorsPresenter.
    return new ActorSearchPresenter(param1, param2, param3, param4);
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
    // Named and unnamed lookups alike start from the caller's scope.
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
