/*
 * Sets BaseFragmentKt's analytics field from the given scope; the tab and web fragment injectors
 * run this before their own fields.
 */
package com.renleria.tntclub.base.view;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BaseFragmentKt__MemberInjector implements MemberInjector<BaseFragmentKt> {

  @Override public void inject(BaseFragmentKt target, Scope scope) {
    target.analytics = scope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class);
  }
}
