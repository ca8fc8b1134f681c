/*
 * Fills the two @Inject fields of ComedyRadioStreamService, presenter and repository, by looking
 * each type up in the given Toothpick scope.
 */
package com.renleria.tntclub.screens.comedy_radio;

import com.renleria.tntclub.screens.comedy_radio.repository.ComedyRadioRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComedyRadioStreamService__MemberInjector
    implements MemberInjector<ComedyRadioStreamService> {

  @Override
  public void inject(ComedyRadioStreamService target, Scope scope) {
    target.presenter = scope.getInstance(ComedyRadioPresenter.class);
    target.repository = scope.getInstance(ComedyRadioRepository.class);
  }
}
