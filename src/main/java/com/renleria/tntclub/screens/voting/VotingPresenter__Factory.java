/*
 * Builds VotingPresenter for Toothpick: createInstance keeps the scope it is given, calls the
 * no-argument constructor and fills the two repository fields through
 * VotingPresenter__MemberInjector. Every annotation flag is false, so the presenter is neither
 * scoped nor singleton nor releasable, and each call makes a new one.
 */
package com.renleria.tntclub.screens.voting;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingPresenter__Factory implements Factory<VotingPresenter> {
    private MemberInjector<VotingPresenter> memberInjector = new VotingPresenter__MemberInjector();

    @Override
    public VotingPresenter createInstance(Scope scope) {
        // getTargetScope returns its argument, so the presenter is resolved in the caller's scope.
        scope = getTargetScope(scope);
        VotingPresenter votingPresenter = new VotingPresenter();
        memberInjector.inject(votingPresenter, scope);
        return votingPresenter;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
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
}
