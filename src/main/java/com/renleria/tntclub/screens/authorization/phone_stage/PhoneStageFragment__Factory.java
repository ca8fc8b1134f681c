/*
 * Lets Toothpick create PhoneStageFragment: createInstance calls the no-argument constructor and
 * then the member injector, which fills the @Inject presenter and movement-method fields from the
 * given scope.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneStageFragment__Factory implements Factory<PhoneStageFragment> {
    private MemberInjector<PhoneStageFragment> memberInjector = new PhoneStageFragment__MemberInjector();

    @Override // toothpick.Factory
    public PhoneStageFragment createInstance(Scope scope) {
        PhoneStageFragment phoneStageFragment;
        Scope scope2 = getTargetScope(scope);
        phoneStageFragment = new PhoneStageFragment();
        memberInjector.inject(phoneStageFragment, scope2);
        return phoneStageFragment;
    }

    /**
     * The scope passed in is used as is, since the class carries no scope annotation.
     */
    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Every annotation flag is false, so Toothpick treats the fragment as unscoped, not a
     * singleton and not releasable.
     */
    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
