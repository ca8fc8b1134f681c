/*
 * Builds IntuitionFragment objects for Toothpick. createInstance makes a bare fragment with its
 * no-argument constructor and then passes it to IntuitionFragment__MemberInjector, which fills its
 * fields from the scope that createInstance received. The boolean flags below report no scope,
 * singleton or releasable annotations.
 */
package com.renleria.tntclub.featureintuition;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class IntuitionFragment__Factory implements Factory<IntuitionFragment> {

    /**
     * One injector per factory, reused for every fragment this factory creates.
     */
    private MemberInjector<IntuitionFragment> memberInjector = new IntuitionFragment__MemberInjector();

    @Override public IntuitionFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        IntuitionFragment intuitionFragment = new IntuitionFragment();
        // Fields are filled only after the constructor returns, so the constructor would still see
        // them unset.
        memberInjector.inject(intuitionFragment, targetScope);
        return intuitionFragment;
    }

    /**
     * Returning the given scope means every dependency is looked up in the caller's scope.
     */
    @Override public Scope getTargetScope(Scope rootScope) {
        return rootScope;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * With no singleton or scope flag, Toothpick does not cache a fragment, and each request
     * constructs a new one.
     */
    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

}
