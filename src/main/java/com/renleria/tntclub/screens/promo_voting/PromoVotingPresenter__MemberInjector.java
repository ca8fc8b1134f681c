/*
 * Toothpick injector that sets the three @Inject fields of PromoVotingPresenter from the given
 * scope. It assigns them directly, so those fields cannot be private.
 */
package com.renleria.tntclub.screens.promo_voting;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoVotingPresenter__MemberInjector implements MemberInjector<PromoVotingPresenter> {
    @Override
    public void inject(PromoVotingPresenter target, Scope scope) {
        target.registrationRepository = scope.getInstance(RegistrationRepository.class);
        target.votingRepository = scope.getInstance(PromoVotingRepository.class);
        target.configRepository = scope.getInstance(ConfigRepository.class);
    }
}
