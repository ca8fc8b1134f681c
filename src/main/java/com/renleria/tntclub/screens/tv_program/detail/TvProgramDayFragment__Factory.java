/*
 * Toothpick factory that makes a TvProgramDayFragment with its no-argument constructor and then
 * fills its injected fields from the given scope. All annotation flags return false, and
 * getTargetScope returns the caller's scope unchanged, so the members come from whatever scope is
 * asked.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TvProgramDayFragment__Factory implements Factory<TvProgramDayFragment> {
  private MemberInjector<TvProgramDayFragment> memberInjector = new TvProgramDayFragment__MemberInjector();

  @Override public TvProgramDayFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // createInstance always calls new, so each call yields a fresh fragment.
    TvProgramDayFragment tvProgramDayFragment = new TvProgramDayFragment();
    // Field injection runs after construction, so presenter and dialogUtils are still null inside
    // the constructor.
    memberInjector.inject(tvProgramDayFragment, targetScope);
    return tvProgramDayFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
}
