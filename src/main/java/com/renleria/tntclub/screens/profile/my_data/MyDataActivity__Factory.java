/*
 * Builds MyDataActivity objects for the Toothpick scope: it creates the activity with its
 * no-argument constructor, then fills its injected fields through MyDataActivity__MemberInjector.
 * Every flag method returns false, so there is no singleton or scope binding.
 */
package com.renleria.tntclub.screens.profile.my_data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MyDataActivity__Factory implements Factory<MyDataActivity> {
  private MemberInjector<MyDataActivity> memberInjector = new MyDataActivity__MemberInjector();

  @Override public MyDataActivity createInstance(Scope scope) {
    // The scope passed in is used as it is.
    scope = getTargetScope(scope);
    MyDataActivity myDataActivity = new MyDataActivity();
    // Injection happens right after construction, so presenter is set before the caller gets the
    // instance.
    memberInjector.inject(myDataActivity, scope);
    return myDataActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
