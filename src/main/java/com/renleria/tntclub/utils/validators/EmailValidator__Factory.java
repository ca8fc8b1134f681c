/*
 * Toothpick factory for EmailValidator. It builds a new instance with no dependencies and binds it
 * in whichever scope asks for it. Every annotation flag is false, so nothing marks it for caching
 * and each injection can get a fresh validator.
 */
package com.renleria.tntclub.utils.validators;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated. Do not modify.
public final class EmailValidator__Factory implements Factory<EmailValidator> {
  @Override
  public EmailValidator createInstance(Scope scope) {
    return new EmailValidator();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
