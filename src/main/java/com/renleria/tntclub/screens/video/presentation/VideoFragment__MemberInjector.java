/*
 * Fills a VideoFragment's fields from a Toothpick scope: the BaseFragment fields first through
 * that class's own injector, then the fragment's presenter, OpenWebViewMovementMethod, AdFoxUtils
 * and Analytics fields, each resolved in the given scope.
 */
package com.renleria.tntclub.screens.video.presentation;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoFragment__MemberInjector implements MemberInjector<VideoFragment> {
  @Override
  public void inject(VideoFragment target, Scope scope) {
    // Base-class fields are set first, so anything inherited from BaseFragment is ready before the
    // fragment's own fields are assigned.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.video.presentation.VideoPresenter.class);
    target.openWebViewMovementMethod = scope.getInstance(com.renleria.tntclub.ui.OpenWebViewMovementMethod.class);
    target.adFoxUtils = scope.getInstance(com.renleria.tntclub.utils.AdFoxUtils.class);
    target.analytics = scope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class);
  }

  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();
}
