/*
 * Creates CategoriesPrefsWorker with an empty constructor, then runs the BaseSharedPrefsWorker
 * member injector so fields declared on that base class are filled from the caller's scope. Unlike
 * the ads persistence worker, nothing here is scoped or singleton, so each request yields a
 * separate instance with its own injected fields.
 */
package com.renleria.tntclub.core.categories;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesPrefsWorker__Factory implements Factory<CategoriesPrefsWorker> {
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public CategoriesPrefsWorker createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    CategoriesPrefsWorker categoriesPrefsWorker = new CategoriesPrefsWorker();
    memberInjector.inject(categoriesPrefsWorker, targetScope);
    return categoriesPrefsWorker;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
