/*
 * Creates VotingPresenterKt through its constructor. createInstance looks up the voting interactor
 * and a CoroutineRunner in the target scope, then passes them to the constructor in that order.
 * All annotation queries return false, so the presenter is not cached as a singleton, and the
 * target scope is simply the scope passed in.
 */
package com.renleria.tntclub.screens.voting_new;

import com.renleria.tntclub.base.CoroutineRunner;
import com.renleria.tntclub.domain.voting.VotingFragmentKtInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class VotingPresenterKt__Factory implements Factory<VotingPresenterKt> {
    @Override
    public VotingPresenterKt createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        // Both dependencies are resolved before construction, so a failed lookup means no
        // presenter is built.
        VotingFragmentKtInteractor votingFragmentKtInteractor = targetScope.getInstance(VotingFragmentKtInteractor.class);
        CoroutineRunner coroutineRunner = targetScope.getInstance(CoroutineRunner.class);
        return new VotingPresenterKt(votingFragmentKtInteractor, coroutineRunner);
    }

    public boolean hasScopeAnnotation() {
        return false;
    }

    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    public boolean hasSingletonAnnotation() {
        return false;
    }

    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // No narrowing to a parent scope: lookups happen in the requesting scope itself.
        return scope;
    }
}
