/*
 * Toothpick factory for PhotoEditorActivity. createInstance builds it with the no-argument
 * constructor and then runs the member injector against the given scope to fill its injected
 * fields. Every annotation flag returns false, so each call produces a new, unscoped activity.
 */
package com.renleria.tntclub.screens.photo_editor;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotoEditorActivity__Factory implements Factory<PhotoEditorActivity> {




  private MemberInjector<PhotoEditorActivity> memberInjector = new PhotoEditorActivity__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public PhotoEditorActivity createInstance(Scope scope) {
    // The target scope is the scope passed in, unchanged.
    Scope targetScope = getTargetScope(scope);
    PhotoEditorActivity photoEditorActivity = new PhotoEditorActivity();
    memberInjector.inject(photoEditorActivity, targetScope);
    return photoEditorActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
