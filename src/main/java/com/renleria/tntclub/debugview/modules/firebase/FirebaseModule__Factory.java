/*
 * Creates a FirebaseModule through its no-argument constructor, so the scope parameter plays no
 * part in building it. The annotation queries all return false, leaving the module without
 * singleton, scope or releasable treatment from this factory.
 */
package com.renleria.tntclub.debugview.modules.firebase;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of FirebaseModule with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class FirebaseModule__Factory implements Factory<FirebaseModule> {

  @SuppressWarnings("ReferenceEquality")
  public FirebaseModule createInstance(Scope scope) {
    // getTargetScope is not called here, because nothing is looked up from the scope.
    com.renleria.tntclub.debugview.modules.firebase.FirebaseModule targetInstance = new com.renleria.tntclub.debugview.modules.firebase.FirebaseModule();
    return targetInstance;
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
