/*
 * Supplies Toothpick with a LogoutHandlerKt built from six dependencies taken from the given
 * scope: the profile, registration, voting, promo voting and config repositories, plus the
 * TntNavigator. getTargetScope returns the scope unchanged, and all annotation flags are false, so
 * Toothpick creates a fresh handler whenever one is requested.
 */
package com.renleria.tntclub.base.profile;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LogoutHandlerKt__Factory implements Factory<LogoutHandlerKt> {
  @Override
  public LogoutHandlerKt createInstance(Scope scope) {
    // All six lookups go through this one scope, so they see the bindings of whichever scope asked
    // for the handler.
    scope = getTargetScope(scope);
    com.renleria.tntclub.domain.profile.ProfileRepository param0 = (com.renleria.tntclub.domain.profile.ProfileRepository)scope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository param1 = (com.renleria.tntclub.domain.repository.RegistrationRepository)scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.voting.VotingRepository param2 = (com.renleria.tntclub.domain.voting.VotingRepository)scope.getInstance(com.renleria.tntclub.domain.voting.VotingRepository.class);
    com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository param3 = (com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository)scope.getInstance(com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository.class);
    // Only this lookup casts to the imported short name, but it is the same ConfigRepository type
    // as the fully qualified one.
    com.renleria.tntclub.domain.config.ConfigRepository param4 = (ConfigRepository)scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    com.renleria.tntclub.navigation.dialog.TntNavigator param5 = (com.renleria.tntclub.navigation.dialog.TntNavigator)scope.getInstance(com.renleria.tntclub.navigation.dialog.TntNavigator.class);
    // The arguments are positional, so their order must mirror the constructor's parameters.
    return new LogoutHandlerKt(param0, param1, param2, param3, param4, param5);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
