/*
 * Builds a mail-stage fragment for the Toothpick injector by calling the no-argument constructor
 * and then filling its injected fields from the given scope.
 */
package com.renleria.tntclub.screens.authorization.mail_stage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({ "unchecked", "rawtypes" })

public final class MailStageFragment__Factory implements Factory<MailStageFragment> {
  // One injector per factory is reused for every instance; it sets both the BaseFragment members
  // and the presenter.
  private MemberInjector<MailStageFragment> memberInjector =
      new MailStageFragment__MemberInjector();

  @Override public MailStageFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MailStageFragment mailStageFragment = new MailStageFragment();
    memberInjector.inject(mailStageFragment, targetScope);
    return mailStageFragment;
  }

  // All the flags below return false, so the fragment is tied to no scope and each createInstance
  // call yields a new instance.
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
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
