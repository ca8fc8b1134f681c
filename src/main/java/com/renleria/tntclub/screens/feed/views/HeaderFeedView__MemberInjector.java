/*
 * Sets HeaderFeedView's viewUtils and textUtils from the given Toothpick scope;
 * HeaderFeedView.init triggers it through Toothpick.inject with the application scope.
 */
package com.renleria.tntclub.screens.feed.views;

import com.renleria.tntclub.common.TextUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HeaderFeedView__MemberInjector implements MemberInjector<HeaderFeedView>  {

  @Override public void inject(HeaderFeedView target, Scope scope) {
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
    target.textUtils = scope.getInstance(TextUtils.class);
  }
}
