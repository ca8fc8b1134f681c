/*
 * Fills a CommentDialog's actionObservable field with the ActionSubject resolved from the given
 * scope, assigning the field directly.
 */
package com.syneno.screens.fragments.tools.fragments.comment;

import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CommentDialog__MemberInjector implements MemberInjector<CommentDialog> {
  @Override public void inject(CommentDialog target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);

  }
}
