/*
 * Fills FeedVideoDetailActivity's injected fields from a Toothpick scope: it runs BaseActivity's
 * injector for the inherited fields, then looks up the like handler and config repository for this
 * class.
 */
package com.renleria.tntclub.screens.feed.detail_video;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for {@link com.renleria.tntclub.screens.feed.detail_video.FeedVideoDetailActivity} */
public final  class FeedVideoDetailActivity__MemberInjector implements MemberInjector<FeedVideoDetailActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(FeedVideoDetailActivity target, Scope scope) {
    // Base class fields are set first, so inherited members are in place before the subclass's own
    // fields are assigned.
    superMemberInjector.inject(target, scope);
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
    target.configRepository = scope.getInstance(ConfigRepository.class);
  }
}
