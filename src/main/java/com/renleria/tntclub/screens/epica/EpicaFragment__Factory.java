/*
 * Creates EpicaFragment instances for Toothpick. It constructs the fragment with the no-argument
 * constructor, then fills its injected fields through EpicaFragment__MemberInjector using the
 * scope passed in. Every annotation check returns false, so the scope is not redirected and no
 * singleton is reported.
 */
package com.renleria.tntclub.screens.epica;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpicaFragment__Factory implements Factory<com.renleria.tntclub.screens.epica.EpicaFragment> {
  private MemberInjector<com.renleria.tntclub.screens.epica.EpicaFragment> memberInjector =
      new com.renleria.tntclub.screens.epica.EpicaFragment__MemberInjector();

  @Override public com.renleria.tntclub.screens.epica.EpicaFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.renleria.tntclub.screens.epica.EpicaFragment fragment = new com.renleria.tntclub.screens.epica.EpicaFragment();
    // Injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    memberInjector.inject(fragment, scope);
    return fragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
