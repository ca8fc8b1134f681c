/*
 * Creates method-selection fragments for Toothpick. Each call makes a new fragment and runs the
 * member injector on it in the given scope, so the presenter is set before the fragment is
 * returned. All scope, singleton and releasable flags are false, so nothing is cached and the
 * target scope is the one passed in.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectAuthMethodFragment__Factory implements Factory<SelectAuthMethodFragment> {
    private MemberInjector<SelectAuthMethodFragment> memberInjector = new SelectAuthMethodFragment__MemberInjector();

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public SelectAuthMethodFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        SelectAuthMethodFragment fragment = new SelectAuthMethodFragment();
        memberInjector.inject(fragment, scope);
        return fragment;
    }

}
