/*
 * Sets the feedLikeHandler field of a SearchProjectVH by resolving FeedLikeHandler from the given
 * Toothpick scope; no base-class injector runs first.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh;

import com.renleria.tntclub.screens.feed.FeedLikeHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchProjectVH__MemberInjector implements MemberInjector<SearchProjectVH> {
  @Override public void inject(SearchProjectVH target, Scope scope) {
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
  }
}
