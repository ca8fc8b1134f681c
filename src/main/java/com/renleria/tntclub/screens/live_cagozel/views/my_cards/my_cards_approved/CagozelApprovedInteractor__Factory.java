/*
 * Builds a CagozelApprovedInteractor by constructor injection from six scope lookups: the API
 * worker, persist worker, dialog mapper, ResourceUtils, ConfigRepository and DateUtils.
 * CagozelApprovedPresenter__Factory asks its scope for this type, so presenter creation depends on
 * these six dependencies resolving.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import com.renleria.tntclub.core.cagozel.CagozelPersistWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelDialogMapper;
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.utils.DateUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelApprovedInteractor__Factory implements Factory<CagozelApprovedInteractor> {

  @Override
  public CagozelApprovedInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every dependency below comes from the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    CagozelApiWorker cagozelApiWorker0 = targetScope.getInstance(CagozelApiWorker.class);
    CagozelPersistWorker cagozelPersistWorker1 = targetScope.getInstance(CagozelPersistWorker.class);
    CagozelDialogMapper cagozelDialogMapper2 = targetScope.getInstance(CagozelDialogMapper.class);
    ResourceUtils resourceUtils3 = targetScope.getInstance(ResourceUtils.class);
    ConfigRepository configRepository4 = targetScope.getInstance(ConfigRepository.class);
    DateUtils dateUtils5 = targetScope.getInstance(DateUtils.class);
    // Arguments are passed positionally in the order they were resolved, which must match the
    // constructor's parameter list; with every annotation query false, each request builds a new
    // interactor rather than one cached in the scope.
    CagozelApprovedInteractor cagozelApprovedInteractor = new CagozelApprovedInteractor(
        cagozelApiWorker0, 
        cagozelPersistWorker1, 
        cagozelDialogMapper2, 
        resourceUtils3, 
        configRepository4, 
        dateUtils5);
    return cagozelApprovedInteractor;
  }

  /**
   * This and the four other annotation queries all answer false, so Toothpick treats the type as
   * unscoped: it is not bound to a particular scope, not a singleton, and not releasable.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
