/*
 * Fills the injectable fields of an InviteFragment from a Toothpick scope. inject first lets
 * BaseFragmentKt__MemberInjector set the fields declared in the base fragment. It then looks up
 * the presenter, image loader, resource helper and status bar height in the given scope and
 * assigns them straight to the fragment's fields.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.featureshop.screens.invite.presenters.InvitePresenter;
import com.renleria.tntclub.featureshop.view.StatusBarHeight;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InviteFragment__MemberInjector implements MemberInjector<InviteFragment> {
  private MemberInjector superMemberInjector =
      new BaseFragmentKt__MemberInjector();

  @Override public void inject(InviteFragment target, Scope scope) {
    // Base-class fields are set before this class's own, following the same base-first order as
    // Java construction.
    this.superMemberInjector.inject(target, scope);
    target.invitePresenter = scope.getInstance(InvitePresenter.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
    target.statusBarHeight = scope.getInstance(StatusBarHeight.class);
  }
}
