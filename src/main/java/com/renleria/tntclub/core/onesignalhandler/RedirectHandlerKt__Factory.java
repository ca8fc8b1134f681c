/*
 * Toothpick factory that builds a new RedirectHandlerKt from four dependencies looked up in the
 * requesting scope: a Context, the config repository, the API exception repository and the
 * navigator. Every annotation flag is false and the target scope is the given one, so each lookup
 * creates a fresh handler.
 */
package com.renleria.tntclub.core.onesignalhandler;

import android.content.Context;

import com.renleria.repository.exception.ApiExceptionRepository;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.Factory;
import toothpick.Scope;

public final class RedirectHandlerKt__Factory implements Factory<RedirectHandlerKt> {
  @Override
  @SuppressWarnings("unchecked")
  public RedirectHandlerKt createInstance(Scope scope) {
    Scope targetScope = scope;
    Context context = (Context)targetScope.getInstance(Context.class, null);
    ConfigRepository configRepository = (ConfigRepository)targetScope.getInstance(ConfigRepository.class, null);
    ApiExceptionRepository apiExceptionRepository = (ApiExceptionRepository)targetScope.getInstance(ApiExceptionRepository.class, null);
    TntNavigator tntNavigator = (TntNavigator)targetScope.getInstance(TntNavigator.class, null);
    // Arguments follow the constructor's parameter order; adding or reordering a constructor
    // dependency means changing the lookups above and this call together.
    return new RedirectHandlerKt(context, configRepository, apiExceptionRepository, tntNavigator);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
