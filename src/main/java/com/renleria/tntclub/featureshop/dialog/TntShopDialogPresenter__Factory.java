/*
 * Builds a TntShopDialogPresenter through its constructor, taking all five arguments from one
 * Toothpick scope. Two of them, a String and a PrimitiveWrapper, are looked up by named
 * qualifiers; the other three are looked up by type alone. Every flag method returns false, so the
 * factory declares no scope, singleton or releasable binding, and createInstance constructs a new
 * presenter on every call.
 */
package com.renleria.tntclub.featureshop.dialog;

import com.renleria.tntclub.domain.shop.main.dialogs.DialogsInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.main.mappers.DialogMapper;
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class TntShopDialogPresenter__Factory
    implements Factory<TntShopDialogPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public TntShopDialogPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Argument order must match the constructor's parameter order, and each qualifier string must
    // equal the name used where that String or PrimitiveWrapper was bound, or the lookup finds no
    // binding.
    TntShopDialogPresenter tntShopDialogPresenter = new TntShopDialogPresenter(targetScope.getInstance(java.lang.String.class, "com.renleria.tntclub.featureshop.screens.DialogDataQualifier"),targetScope.getInstance(PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.DialogKeyOrdinalQualifier"),targetScope.getInstance(DialogsInteractor.class),targetScope.getInstance(DialogMapper.class),targetScope.getInstance(FlowRouter.class));
    return tntShopDialogPresenter;
  }

  /**
   * Returns the scope it is given, so every dependency comes from the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
