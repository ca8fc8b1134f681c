/*
 * Builds VotingFragmentKt instances for a Toothpick scope. createInstance calls the no-argument
 * constructor, then passes the new object to VotingFragmentKt__MemberInjector, which fills its
 * fields from the same scope. Every annotation query returns false, so the fragment is neither
 * tied to a scope nor kept as a singleton.
 */
package com.renleria.tntclub.screens.voting_new;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingFragmentKt__Factory implements Factory<VotingFragmentKt> {
    private MemberInjector<VotingFragmentKt> memberInjector = new VotingFragmentKt__MemberInjector();

    @Override
    public VotingFragmentKt createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        VotingFragmentKt votingFragmentKt = new VotingFragmentKt();

        // Fields are injected only after the constructor returns, so they are still unset while
        // the constructor runs.
        memberInjector.inject(votingFragmentKt, targetScope);
        
        return votingFragmentKt;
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
        // Returns the caller's scope unchanged, so dependencies resolve from the scope that asked
        // for the fragment.
        return scope;
    }
}
