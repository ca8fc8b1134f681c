/*
 * Fills the injected fields of a PosterActorsFragment. It first runs the base fragment's injector,
 * then sets the presenter, the view utilities and the resource utilities from the given scope.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.featureshop.screens.posters.presenters.PosterActorsPresenter;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosterActorsFragment__MemberInjector implements MemberInjector<PosterActorsFragment> {
  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(PosterActorsFragment target, Scope scope) {
    // Base-class fields are set first, so they are already in place while the subclass fields are
    // being resolved.
    this.superMemberInjector.inject(target, scope);
    // Direct assignment only works while these fields stay visible from this package.
    target.presenter = scope.getInstance(PosterActorsPresenter.class);
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
