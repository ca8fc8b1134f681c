/*
 * Builds a CagozelModerationInteractor through constructor injection. It looks up five
 * collaborators in the given scope and passes them straight to the constructor: the API worker,
 * resource utilities, registration repository, dialog mapper and date utilities. No annotation
 * flag is set, so each request yields a fresh interactor.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelDialogMapper;
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.utils.DateUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelModerationInteractor__Factory implements Factory<CagozelModerationInteractor> {
  @Override public CagozelModerationInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments are positional and must follow the constructor's parameter order exactly. If a
    // parameter is added, removed or reordered, this call must change to match. Otherwise
    // compilation fails, or two parameters of the same type could silently swap.
    return new CagozelModerationInteractor(
      targetScope.getInstance(CagozelApiWorker.class),
      targetScope.getInstance(ResourceUtils.class),
      targetScope.getInstance(RegistrationRepository.class),
      targetScope.getInstance(CagozelDialogMapper.class),
      targetScope.getInstance(DateUtils.class)
    );
  }

  /**
   * Returning the incoming scope means dependencies resolve from wherever the interactor was
   * requested, not from a dedicated scope.
   */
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
