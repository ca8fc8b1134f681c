/*
 * Sets a BrushFragment's actionObservable field to the ActionSubject that the given scope
 * resolves, by direct field assignment.
 */
package com.syneno.screens.fragments.tools.fragments.brush;

import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrushFragment__MemberInjector implements MemberInjector<BrushFragment> {
  @Override public void inject(BrushFragment target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);

  }
}
