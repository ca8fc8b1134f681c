/*
 * Creates ProfileFragment instances for Toothpick. Each call makes a new fragment and fills its
 * fields through the member injector, using the same scope it was asked in.
 */
package com.renleria.tntclub.screens.profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__Factory implements Factory<ProfileFragment> {
    /**
     * A single injector instance serves every fragment this factory creates.
     */
    private MemberInjector<ProfileFragment> memberInjector = new ProfileFragment__MemberInjector();

    @Override
    public ProfileFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ProfileFragment profileFragment = new ProfileFragment();
        memberInjector.inject(profileFragment, targetScope);
        return profileFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returns the caller's scope unchanged, so the fragment's fields are resolved there.
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // All five annotation flags return false, so this factory reports no scope, singleton or
        // releasable annotations.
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
