/*
 * Builds AuthorizationRepository for Toothpick from an AuthApiWorker, an AuthPersistWorker and a
 * RegistrationRepository. The scope and singleton flags are true and the target scope is the root
 * scope. So the repository and its three dependencies are resolved from the root scope, whichever
 * child scope asks.
 */
package com.renleria.tntclub.screens.authorization.authorization_repository;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.api.AuthApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthorizationRepository__Factory implements Factory<AuthorizationRepository> {
    @Override
    public AuthorizationRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AuthorizationRepository(targetScope.getInstance(AuthApiWorker.class), targetScope.getInstance(AuthPersistWorker.class), targetScope.getInstance(RegistrationRepository.class));
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return true;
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
    public Scope getTargetScope(Scope scope) {
        // Bindings made only in a child scope are not visible from here, so all three dependencies
        // must be resolvable from the root.
        return scope.getRootScope();
    }
}
