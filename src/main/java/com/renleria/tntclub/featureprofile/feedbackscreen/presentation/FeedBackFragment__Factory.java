/*
 * Builds FeedBackFragment objects for Toothpick. createInstance creates an empty fragment, then
 * FeedBackFragment__MemberInjector fills its fields from the same scope before the fragment is
 * returned. No caching or scope binding is declared, so each request yields a new fragment.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedBackFragment__Factory implements Factory<FeedBackFragment> {

    /**
     * Shared by all fragments this factory creates.
     */
    private MemberInjector<FeedBackFragment> memberInjector = new FeedBackFragment__MemberInjector();

    @Override public FeedBackFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        FeedBackFragment feedBackFragment = new FeedBackFragment();
        // Injection happens after construction, so the fragment's constructor runs before these
        // fields are set.
        memberInjector.inject(feedBackFragment, targetScope);
        return feedBackFragment;
    }

    /**
     * Dependencies are looked up in the scope that asked for the fragment.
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
