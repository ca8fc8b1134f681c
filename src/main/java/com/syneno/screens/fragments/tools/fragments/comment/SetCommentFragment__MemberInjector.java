/*
 * Gives a SetCommentFragment its ActionSubject by resolving that type in the given scope and
 * writing it into the actionObservable field.
 */
package com.syneno.screens.fragments.tools.fragments.comment;

import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SetCommentFragment__MemberInjector implements MemberInjector<SetCommentFragment> {
  @Override public void inject(SetCommentFragment target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);

  }
}
