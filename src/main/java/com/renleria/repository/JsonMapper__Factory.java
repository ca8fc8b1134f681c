/*
 * Toothpick factory that builds a new JsonMapper on every createInstance call, handing it a Gson
 * fetched from the scope. getTargetScope returns its argument unchanged, so the lookup uses the
 * caller's scope, and every annotation flag reports false.
 */
package com.renleria.repository;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class JsonMapper__Factory implements Factory<JsonMapper> {

  @SuppressWarnings("unchecked")
  @Override 
  public JsonMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no Gson can be resolved here, the exception from getInstance propagates and no mapper is
    // built.
    Gson param1 = targetScope.getInstance(Gson.class);
    return new JsonMapper(param1);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
