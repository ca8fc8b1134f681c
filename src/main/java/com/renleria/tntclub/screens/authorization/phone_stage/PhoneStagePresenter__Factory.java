/*
 * Builds phone-stage presenters for Toothpick. Every request creates a new presenter in the scope
 * it is given, fetching the authorization repository from that scope. All the scope, singleton and
 * releasable flags report false, so no instance is cached or moved to another scope.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PhoneStagePresenter__Factory implements Factory<PhoneStagePresenter> {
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
    public PhoneStagePresenter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        return new PhoneStagePresenter(
            scope.getInstance(AuthorizationRepository.class)
        );
    }
}
