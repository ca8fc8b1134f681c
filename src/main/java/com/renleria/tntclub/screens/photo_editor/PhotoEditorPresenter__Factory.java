/*
 * Toothpick factory that builds PhotoEditorPresenter by constructor injection. It looks up a
 * SchedulersProvider and a PhotoEditorMainInteractor in the scope and passes them to the
 * constructor in that order. No member injection follows. Every annotation flag returns false, so
 * each call returns a new presenter that no scope keeps.
 */
package com.renleria.tntclub.screens.photo_editor;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoEditorPresenter__Factory implements Factory<PhotoEditorPresenter> {


  @SuppressWarnings("unchecked")
  @Override public PhotoEditorPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies are resolved before the constructor runs, so a lookup that fails leaves no
    // partly built presenter.
    com.renleria.tntclub.common.schedulers.SchedulersProvider schedulersProvider = (com.renleria.tntclub.common.schedulers.SchedulersProvider) targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    com.renleria.tntclub.screens.photo_editor.domain.PhotoEditorMainInteractor mainInteractor = (com.renleria.tntclub.screens.photo_editor.domain.PhotoEditorMainInteractor) targetScope.getInstance(com.renleria.tntclub.screens.photo_editor.domain.PhotoEditorMainInteractor.class);
    return new PhotoEditorPresenter(schedulersProvider, mainInteractor);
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
