/*
 * Builds AuthPersistWorker for Toothpick. The factory calls the no-argument constructor, then runs
 * the member injector of BaseSharedPrefsWorker against the same scope that asked for it. Every
 * annotation flag returns false, so the class is declared neither scoped nor singleton.
 */
package com.renleria.tntclub.screens.authorization.authorization_repository;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthPersistWorker__Factory
implements Factory<AuthPersistWorker> {
    /**
     * Injects only the members declared on BaseSharedPrefsWorker. They are set after the
     * constructor returns, so they are still unset while the constructor runs.
     */
    private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

    @Override
    public AuthPersistWorker createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AuthPersistWorker authPersistWorker = new AuthPersistWorker();
        this.memberInjector.inject(authPersistWorker, targetScope);
        return authPersistWorker;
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
