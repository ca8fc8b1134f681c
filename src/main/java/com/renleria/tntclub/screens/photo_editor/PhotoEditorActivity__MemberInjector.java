/*
 * Fills PhotoEditorActivity's injected fields from a Toothpick scope. The BaseActivity injector
 * runs first for the inherited fields, then the presenter and analytics are looked up by class in
 * the same scope.
 */
package com.renleria.tntclub.screens.photo_editor;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotoEditorActivity__MemberInjector implements MemberInjector<PhotoEditorActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(PhotoEditorActivity target, Scope scope) {
    // The superclass fields are injected before this class's own, so base-class setup is in place
    // when the activity's fields are assigned.
    this.superMemberInjector.inject(target, scope);
    target.photoEditorPresenter = (com.renleria.tntclub.screens.photo_editor.PhotoEditorPresenter) scope.getInstance(com.renleria.tntclub.screens.photo_editor.PhotoEditorPresenter.class);
    target.analytics = (com.renleria.tntclub.domain.analytics.Analytics) scope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class);
  }
}
