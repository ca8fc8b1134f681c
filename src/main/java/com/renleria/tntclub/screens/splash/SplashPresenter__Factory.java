/*
 * Creates a SplashPresenter for Toothpick, taking its seven repositories from the scope it is
 * asked in.
 */
package com.renleria.tntclub.screens.splash;

import com.renleria.tntclub.core.ads.AdsRepository;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.voting.VotingRepository;
import com.renleria.tntclub.onboarding.data.OnBoardingRepository;
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SplashPresenter__Factory implements Factory<SplashPresenter> {
  @Override
  public SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor's parameter order, so adding or reordering a
    // SplashPresenter parameter needs the same change here. Each repository is looked up in the
    // scope passed in.
    return new SplashPresenter(targetScope.getInstance(AdsRepository.class),
        targetScope.getInstance(ConfigRepository.class),
        targetScope.getInstance(VotingRepository.class),
        targetScope.getInstance(PromoVotingRepository.class),
        targetScope.getInstance(RegistrationRepository.class),
        targetScope.getInstance(ProfileRepository.class),
        targetScope.getInstance(OnBoardingRepository.class));
  }

  /**
   * The given scope is used unchanged, and every annotation flag below answers false. The
   * presenter is therefore unscoped, and each injection builds a new one rather than reusing an
   * instance.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
