/*
 * Fills the feedLikeHandler field of a ProjectVH by resolving FeedLikeHandler from the given
 * Toothpick scope.
 */
package com.renleria.tntclub.screens.projects.presentation.list.adapter;

import com.renleria.tntclub.screens.feed.FeedLikeHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectVH__MemberInjector implements MemberInjector<ProjectVH> {
  @Override public void inject(ProjectVH target, Scope scope) {
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
  }
}
