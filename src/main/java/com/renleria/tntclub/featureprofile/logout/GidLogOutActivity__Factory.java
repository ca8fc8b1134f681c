/*
 * Builds GidLogOutActivity objects for Toothpick. createInstance constructs the activity with no
 * arguments, then GidLogOutActivity__MemberInjector fills its presenter and resource fields from
 * the same scope. Because every annotation flag is false, nothing is cached.
 */
package com.renleria.tntclub.featureprofile.logout;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GidLogOutActivity__Factory implements Factory<GidLogOutActivity> {

    /**
     * Created once with the factory and reused for each activity it builds.
     */
    private MemberInjector<GidLogOutActivity> memberInjector = new GidLogOutActivity__MemberInjector();

    @Override public GidLogOutActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        GidLogOutActivity gidLogOutActivity = new GidLogOutActivity();
        // Fields are set only after the constructor, which runs before any injection.
        memberInjector.inject(gidLogOutActivity, targetScope);
        return gidLogOutActivity;
    }

    /**
     * Lookups happen in the scope that made the request.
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
