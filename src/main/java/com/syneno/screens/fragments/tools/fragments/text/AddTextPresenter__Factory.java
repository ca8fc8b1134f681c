/*
 * Toothpick factory that builds an AddTextPresenter by passing its constructor the ColorPicker
 * resolved from the requesting scope. No member injection follows, so that argument is the
 * presenter's only injected dependency. Every annotation flag is false, so each call creates a new
 * presenter.
 */
package com.syneno.screens.fragments.tools.fragments.text;

import com.syneno.core.color_picker.ColorPicker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AddTextPresenter__Factory implements Factory<AddTextPresenter> {
  @Override public AddTextPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddTextPresenter addTextPresenter = new AddTextPresenter(
        targetScope.getInstance(ColorPicker.class)
    );
    return addTextPresenter;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
