/*
 * Copies three dependencies from a Toothpick scope into ExpandableTextLayout's fields: the config
 * repository, the web-view link movement method and the redirect handler.
 */
package com.renleria.tntclub.screens.feed.views;

import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExpandableTextLayout__MemberInjector implements MemberInjector<ExpandableTextLayout>  {

  /**
   * Each field is resolved from the scope passed in by the caller, not from a scope the target
   * opens itself.
   */
  @Override public void inject(ExpandableTextLayout target, Scope scope) {
    target.configRepository = scope.getInstance(ConfigRepository.class);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
    target.redirectHandler = scope.getInstance(RedirectHandlerKt.class);
  }
}
