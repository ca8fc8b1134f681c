/*
 * Gives ComedyRadioUiView its presenter from the given Toothpick scope.
 */
package com.renleria.tntclub.screens.comedy_radio;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComedyRadioUiView__MemberInjector
    implements MemberInjector<ComedyRadioUiView> {

  @Override
  public void inject(ComedyRadioUiView target, Scope scope) {
    target.presenter = scope.getInstance(ComedyRadioPresenter.class);
  }
}
