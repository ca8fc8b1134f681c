/*
 * Sets the fragment's actionObservable field to the ActionSubject resolved from the given scope;
 * the factory calls this right after construction.
 */
package com.syneno.screens.fragments.tools.fragments.text;

import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AddTextFragment__MemberInjector implements MemberInjector<AddTextFragment> {
  @Override public void inject(AddTextFragment target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);
  }

}
