package com.syneno.screens.fragments.editor;

import com.syneno.core.save_observable.SaveObservable;
import com.syneno.core.undo_controller.UndoController;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PhotoEditorFragment__MemberInjector implements MemberInjector<PhotoEditorFragment> {
  /**
   * Fills the two @Inject fields from the fragment's scope; both are bound in EditorScope.
   */
  @Override public void inject(PhotoEditorFragment target, Scope scope) {
    target.saver = scope.getInstance(SaveObservable.class);
    target.undoController = scope.getInstance(UndoController.class);
  }

}
