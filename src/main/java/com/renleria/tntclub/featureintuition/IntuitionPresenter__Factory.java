/*
 * Builds an IntuitionPresenter by resolving its four constructor dependencies from the requesting
 * scope: interactor, IntuitionMapper, CoroutineRunner and ServiceManager. Each request creates a
 * separate presenter, because every annotation flag below returns false.
 */
package com.renleria.tntclub.featureintuition;

import com.renleria.tntclub.base.CoroutineRunner;
import com.renleria.tntclub.domain.intuition.IntuitionInteractor;
import com.renleria.tntclub.systemdata.ServiceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class IntuitionPresenter__Factory implements Factory<IntuitionPresenter> {

    @Override public IntuitionPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Lookups follow the constructor's parameter order. The IntuitionMapper argument is itself
        // resolved through the scope, so one presenter request can lead to another factory call.
        return new IntuitionPresenter(targetScope.getInstance(IntuitionInteractor.class), targetScope.getInstance(IntuitionMapper.class), targetScope.getInstance(CoroutineRunner.class), targetScope.getInstance(ServiceManager.class));
    }

    /**
     * The presenter and all four arguments come from the scope passed to createInstance.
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
