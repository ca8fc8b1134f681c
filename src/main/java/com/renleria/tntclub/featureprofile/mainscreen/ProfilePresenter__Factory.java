/*
 * Builds ProfilePresenter objects for Toothpick. It resolves each of the presenter's twelve
 * constructor arguments from the scope and passes them in the order the constructor declares.
 * Nothing is kept between calls, so every call to createInstance constructs a new presenter. Every
 * annotation check returns false.
 */
package com.renleria.tntclub.featureprofile.mainscreen;

import com.renleria.repository.utils.NetworkUtils;
import com.renleria.tntclub.base.PhotoLoadingHandlerKt;
import com.renleria.tntclub.base.profile.LogoutHandlerKt;
import com.renleria.tntclub.base.subjects.ReloadDrawerEvent;
import com.renleria.tntclub.common.action_handler.ActionHandler;
import com.renleria.tntclub.domain.profile.interactor.ProfileInteractor;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ServiceManager;
import com.renleria.tntclub.systemdata.SystemUtils;
import com.renleria.tntclub.systemdata.VersionUtilsKt;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfilePresenter__Factory implements Factory<ProfilePresenter> {
  @Override public ProfilePresenter createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so every dependency below is looked up in the
    // requesting scope, whose bindings and parent scopes then decide which instance is supplied.
    Scope targetScope = getTargetScope(scope);
    // Arguments are passed by position, so this list must follow the ProfilePresenter constructor
    // exactly. Reordering the constructor's parameters without changing this call would hand
    // objects to the wrong parameters, or fail to compile where the types differ.
    ProfilePresenter profilePresenter =
        new ProfilePresenter(
            targetScope.getInstance(ProfileInteractor.class),
            targetScope.getInstance(ProfileMapper.class),
            targetScope.getInstance(ServiceManager.class),
            targetScope.getInstance(ResourceUtils.class),
            targetScope.getInstance(SystemUtils.class),
            targetScope.getInstance(VersionUtilsKt.class),
            targetScope.getInstance(ActionHandler.class),
            targetScope.getInstance(NetworkUtils.class),
            targetScope.getInstance(PhotoLoadingHandlerKt.class),
            targetScope.getInstance(TntNavigator.class),
            targetScope.getInstance(ReloadDrawerEvent.class),
            targetScope.getInstance(LogoutHandlerKt.class));
    return profilePresenter;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
