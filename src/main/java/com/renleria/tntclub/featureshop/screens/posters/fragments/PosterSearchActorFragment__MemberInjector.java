/*
 * Injects a PosterSearchActorFragment. Base fragment fields are set first through the base-class
 * injector, then ResourceUtils and the actor-search presenter are set from the scope.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.featureshop.screens.posters.presenters.ActorSearchPresenter;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosterSearchActorFragment__MemberInjector implements MemberInjector<PosterSearchActorFragment> {
  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(PosterSearchActorFragment target, Scope scope) {
    // Running the base injector first ensures the inherited fields are set before the subclass's
    // own fields.
    this.superMemberInjector.inject(target, scope);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
    // Assignments happen one after another, so if this lookup throws, resourceUtils has already
    // been set on the target.
    target.presenter = scope.getInstance(ActorSearchPresenter.class);
  }
}
