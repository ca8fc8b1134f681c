/*
 * Writes the ActionSubject resolved from the given scope into an EraserFragment's actionObservable
 * field by direct assignment.
 */
package com.syneno.screens.fragments.tools.fragments.eraser;

import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EraserFragment__MemberInjector implements MemberInjector<EraserFragment> {
  @Override public void inject(EraserFragment target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);

  }
}
