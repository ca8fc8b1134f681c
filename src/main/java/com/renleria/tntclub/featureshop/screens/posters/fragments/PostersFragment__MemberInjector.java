/*
 * Sets the injected fields of a PostersFragment once the base fragment injector has run. The
 * posters presenter, the image loader and the status-bar height are each resolved from the scope
 * passed in.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.featureshop.screens.posters.presenters.PostersPresenter;
import com.renleria.tntclub.featureshop.view.StatusBarHeight;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostersFragment__MemberInjector implements MemberInjector<PostersFragment> {
  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(PostersFragment target, Scope scope) {
    // The base-class injector runs first, so inherited fields are set before this class's own.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PostersPresenter.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
    // StatusBarHeight is looked up by type alone, so the scope or one of its parents must hold a
    // binding for that type.
    target.statusBarHeight = scope.getInstance(StatusBarHeight.class);
  }
}
