/*
 * Builds a GidLogOutPresenter by resolving three constructor arguments from the requesting scope:
 * the logout interactor, the LogoutHandlerKt helper and NetworkUtils. NetworkUtils comes from the
 * com.renleria.repository package, while the other two come from this app's packages.
 */
package com.renleria.tntclub.featureprofile.logout;

import com.renleria.repository.utils.NetworkUtils;
import com.renleria.tntclub.base.profile.LogoutHandlerKt;
import com.renleria.tntclub.domain.profile.interactor.LogOutInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class GidLogOutPresenter__Factory implements Factory<GidLogOutPresenter> {

    @Override public GidLogOutPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Arguments are looked up in the constructor's parameter order. Because the singleton and
        // scope flags are false, each call returns a new presenter.
        return new GidLogOutPresenter(targetScope.getInstance(LogOutInteractor.class), targetScope.getInstance(LogoutHandlerKt.class), targetScope.getInstance(NetworkUtils.class));
    }

    /**
     * Everything is resolved in the scope that was passed in.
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
