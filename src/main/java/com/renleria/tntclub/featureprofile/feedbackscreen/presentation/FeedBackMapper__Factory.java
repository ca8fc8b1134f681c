/*
 * Supplies FeedBackMapper objects to Toothpick. The mapper's constructor takes no arguments, so
 * creation needs nothing from the scope.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedBackMapper__Factory implements Factory<FeedBackMapper> {

    @Override public FeedBackMapper createInstance(Scope scope) {
        // The scope argument is ignored, and getTargetScope is not called here.
        return new FeedBackMapper();
    }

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
     * With this false and no scope flag, each request makes a new mapper.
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
