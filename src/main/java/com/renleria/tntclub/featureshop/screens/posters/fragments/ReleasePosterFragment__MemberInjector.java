/*
 * Fills the fields of a ReleasePosterFragment. The base fragment injector runs first, and then the
 * release-poster presenter, the image loader and the status-bar height are set, each resolved from
 * the given scope.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.featureshop.screens.posters.presenters.ReleasePosterPresenter;
import com.renleria.tntclub.featureshop.view.StatusBarHeight;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReleasePosterFragment__MemberInjector implements MemberInjector<ReleasePosterFragment> {
  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(ReleasePosterFragment target, Scope scope) {
    // Base-class fields are injected before the subclass fields, keeping the inherited state in
    // place first.
    this.superMemberInjector.inject(target, scope);
    // If any lookup throws, the fields assigned before it stay set and the later ones stay unset.
    target.presenter = scope.getInstance(ReleasePosterPresenter.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
    target.statusBarHeight = scope.getInstance(StatusBarHeight.class);
  }
}
