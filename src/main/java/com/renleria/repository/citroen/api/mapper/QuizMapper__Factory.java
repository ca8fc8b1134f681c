/*
 * Builds QuizMapper objects for Toothpick: the no-argument constructor is called, nothing is read
 * from the scope, and every annotation flag returns false, so the factory marks no scope or
 * singleton and keeps no instance of its own.
 */
package com.renleria.repository.citroen.api.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class QuizMapper__Factory implements Factory<QuizMapper> {
  @Override public QuizMapper createInstance(Scope scope) {
    QuizMapper quizMapperImpl = new QuizMapper();
    return quizMapperImpl;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
