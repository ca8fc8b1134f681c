/*
 * Sets FooterFeedView's feedLikeHandler from the given Toothpick scope; FooterFeedView.init
 * triggers it with the application scope.
 */
package com.renleria.tntclub.screens.feed.views;

import com.renleria.tntclub.screens.feed.FeedLikeHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FooterFeedView__MemberInjector implements MemberInjector<FooterFeedView>  {

  @Override public void inject(FooterFeedView target, Scope scope) {
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
  }
}
