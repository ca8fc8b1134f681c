/*
 * Toothpick factory for TvProgramDayPresenter. It takes the two repositories from the scope for
 * constructor injection, builds the presenter, and then runs the member injector for its field
 * dependencies. All annotation flags return false, and getTargetScope returns the caller's scope,
 * so each call builds a new presenter from that scope.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import com.renleria.repository.tvprogram.TvProgramRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TvProgramDayPresenter__Factory implements Factory<TvProgramDayPresenter> {
  private MemberInjector<TvProgramDayPresenter> memberInjector = new TvProgramDayPresenter__MemberInjector();

  @Override public TvProgramDayPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TvProgramRepository tvProgramRepository = targetScope.getInstance(TvProgramRepository.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    // The constructor only ever sees the two repositories.
    TvProgramDayPresenter tvProgramDayPresenter = new TvProgramDayPresenter(tvProgramRepository, registrationRepository);
    // redirectHandlerKt and resourceUtils are set after construction, so they are null while the
    // constructor runs.
    memberInjector.inject(tvProgramDayPresenter, targetScope);
    return tvProgramDayPresenter;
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
