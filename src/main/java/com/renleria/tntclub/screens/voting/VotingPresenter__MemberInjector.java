/*
 * Sets VotingPresenter's two repository fields from the given scope; votingRepository is
 * package-private, which is why this injector sits in the presenter's package.
 */
package com.renleria.tntclub.screens.voting;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.voting.VotingRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingPresenter__MemberInjector implements MemberInjector<VotingPresenter> {
    @Override
    public void inject(VotingPresenter target, Scope scope) {
        target.registrationRepository = scope.getInstance(RegistrationRepository.class);
        target.votingRepository = scope.getInstance(VotingRepository.class);
    }
}
