/*
 * Fills the injectable fields of a FeedDetailFragment from a Toothpick scope. BaseFragment's own
 * fields are injected first by its member injector, then the presenter, view utilities, image
 * loader and dialog helper are each fetched from that same scope.
 */
package com.renleria.tntclub.screens.feed.detail;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.common.ui.DialogUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedDetailFragment__MemberInjector implements MemberInjector<FeedDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(FeedDetailFragment target, Scope scope) {
    // Runs first so the superclass fields are already set before the subclass fields are assigned.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(FeedDetailPresenter.class);
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
    target.dialogUtils = scope.getInstance(DialogUtils.class);
  }
}
