/*
 * Creates an IntuitionMapper by constructor injection. The one ResourceUtils it needs is fetched
 * from the requesting scope and passed to the constructor, so there is no separate
 * member-injection step and no MemberInjector field.
 */
package com.renleria.tntclub.featureintuition;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class IntuitionMapper__Factory implements Factory<IntuitionMapper> {

    @Override public IntuitionMapper createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Every call builds a new mapper, because no singleton or scope flag is set below.
        return new IntuitionMapper(targetScope.getInstance(ResourceUtils.class));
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
     * False here, so Toothpick does not keep the first mapper for reuse.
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
