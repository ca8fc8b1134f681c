/*
 * Injects the fields of a ReleaseInviteFragment from a Toothpick scope. The base fragment's
 * injector runs first, and then the release presenter, image loader and status bar height are
 * fetched from the scope and written directly into the fragment.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.featureshop.screens.invite.presenters.ReleaseInvitePresenter;
import com.renleria.tntclub.featureshop.view.StatusBarHeight;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReleaseInviteFragment__MemberInjector
    implements MemberInjector<ReleaseInviteFragment> {

  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override public void inject(ReleaseInviteFragment target, Scope scope) {
    // The base step comes first so that inherited fields are set before the subclass's own
    // lookups.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(ReleaseInvitePresenter.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
    target.statusBarHeight = scope.getInstance(StatusBarHeight.class);
  }
}
