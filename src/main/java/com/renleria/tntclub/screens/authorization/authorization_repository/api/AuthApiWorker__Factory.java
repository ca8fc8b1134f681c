/*
 * Builds AuthApiWorker for Toothpick from the AuthApi and RegistrationRepository bound in the
 * scope that asks. Every annotation flag is false, so the worker is declared neither scoped nor
 * singleton, and its target scope is the requesting scope itself.
 */
package com.renleria.tntclub.screens.authorization.authorization_repository.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthApiWorker__Factory
implements Factory<AuthApiWorker> {
    @Override
    public AuthApiWorker createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Both dependencies are looked up through the requesting scope, which also searches its
        // parent scopes.
        return new AuthApiWorker(targetScope.getInstance(AuthApi.class), targetScope.getInstance(RegistrationRepository.class));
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
