/*
 * Gives a ToolsFragment its UndoController and ActionSubject from the scope, assigned straight
 * into its undoController and actionobserveble fields, in that order.
 */
package com.syneno.screens.fragments.tools;

import com.syneno.core.tool_actions.observable.ActionSubject;
import com.syneno.core.undo_controller.UndoController;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ToolsFragment__MemberInjector implements MemberInjector<ToolsFragment> {
  @Override public void inject(ToolsFragment target, Scope scope) {
    target.undoController = scope.getInstance(UndoController.class);
    target.actionobserveble = scope.getInstance(ActionSubject.class);

  }
}
