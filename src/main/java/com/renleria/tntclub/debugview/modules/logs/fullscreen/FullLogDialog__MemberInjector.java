/*
 * Fills FullLogDialog's resourceUtils field from the scope. The field is written directly, so it
 * must remain accessible from this package.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects the members of FullLogDialog with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class FullLogDialog__MemberInjector implements MemberInjector<FullLogDialog> {

  @Override public void inject(FullLogDialog target, Scope scope) {
    // If the scope cannot supply ResourceUtils, the exception propagates and the field stays
    // unset.
    target.resourceUtils = (com.renleria.tntclub.systemdata.ResourceUtils) scope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
  }
}
