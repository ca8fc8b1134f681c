/*
 * Assigns MainEditorFragment's three dependency fields by looking each type up in the given scope
 * and writing the field directly, so those fields must stay visible within this package.
 */
package com.syneno.screens.fragments.main;

import com.syneno.core.CommentCache;
import com.syneno.core.image_picker.ImagePicker;
import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainEditorFragment__MemberInjector implements MemberInjector<MainEditorFragment> {
  @Override public void inject(MainEditorFragment target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);
    target.imagePicker = scope.getInstance(ImagePicker.class);
    target.commentCache = scope.getInstance(CommentCache.class);

  }
}
