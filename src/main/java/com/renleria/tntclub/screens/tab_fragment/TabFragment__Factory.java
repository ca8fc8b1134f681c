/*
 * Toothpick factory that makes a TabFragment with its no-argument constructor and fills its
 * injected fields from the given scope. Every annotation flag returns false and the target scope
 * is the caller's own, so each request builds a fresh fragment rather than a cached one.
 */
package com.renleria.tntclub.screens.tab_fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabFragment__Factory implements Factory<TabFragment> {
    private MemberInjector<TabFragment> memberInjector = new TabFragment__MemberInjector();

    @Override
    public TabFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        TabFragment tabFragment = new TabFragment();
        // Injection runs before the fragment is returned, so analytics is set before any
        // getPresenter call.
        memberInjector.inject(tabFragment, targetScope);
        return tabFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
