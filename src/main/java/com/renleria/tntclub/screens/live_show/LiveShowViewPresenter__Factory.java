/*
 * Builds a LiveShowViewPresenter in two stages. First it calls the constructor with the use cases,
 * view and resource utilities, and coroutine runner taken from the given scope. Then it hands the
 * new instance to a member injector that sets the remaining field-injected dependency. Nothing is
 * scoped or singleton, so each request creates a new presenter.
 */
package com.renleria.tntclub.screens.live_show;

import com.renleria.tntclub.base.CoroutineRunner;
import com.renleria.tntclub.domain.liveshow.GetLiveShowUseCase;
import com.renleria.tntclub.domain.liveshow.GetPlayerHeightUseCase;
import com.renleria.tntclub.domain.liveshow.GetPlayerTypeUseCase;
import com.renleria.tntclub.domain.liveshow.GetUrlFromMenuItemUseCase;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LiveShowViewPresenter__Factory implements Factory<LiveShowViewPresenter> {
  private MemberInjector<LiveShowViewPresenter> memberInjector = new LiveShowViewPresenter__MemberInjector();

  @Override public LiveShowViewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The seven arguments are positional and must match the constructor's parameter order. The
    // three use cases are distinct types, but a reordering with identical types would not be
    // caught by the compiler.
    LiveShowViewPresenter newInstance = new LiveShowViewPresenter(
      targetScope.getInstance(GetPlayerTypeUseCase.class),
      targetScope.getInstance(GetPlayerHeightUseCase.class),
      targetScope.getInstance(GetUrlFromMenuItemUseCase.class),
      targetScope.getInstance(GetLiveShowUseCase.class),
      targetScope.getInstance(ViewUtilsKt.class),
      targetScope.getInstance(ResourceUtils.class),
      targetScope.getInstance(CoroutineRunner.class)
    );
    // Member injection runs only after the constructor returns. Any field it fills, such as the
    // navigator, is still unset while the constructor executes.
    memberInjector.inject(newInstance, targetScope);
    return newInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
