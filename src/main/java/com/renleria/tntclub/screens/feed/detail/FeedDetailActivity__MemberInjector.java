/*
 * Fills the injected fields of FeedDetailActivity from a Toothpick scope. BaseActivity's members
 * are injected first, then debugViewInstaller is fetched from the scope. Injection has to happen
 * before onCreate, because onCreate calls debugViewInstaller.
 */
package com.renleria.tntclub.screens.feed.detail;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.base.view.DebugViewInstaller;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link FeedDetailActivity}. */
public final class FeedDetailActivity__MemberInjector implements MemberInjector<FeedDetailActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(FeedDetailActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.debugViewInstaller = (DebugViewInstaller) scope.getInstance(DebugViewInstaller.class);
  }
}
