/*
 * Fills an AddressFragment's fields in two steps: first those declared on its base fragment via
 * BaseFragmentKt__MemberInjector, then addressPresenter and resourceUtils.
 */
package com.renleria.tntclub.featureshop.screens.address;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.featureshop.screens.address.presenters.AddressPresenter;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressFragment__MemberInjector
    implements
      MemberInjector<AddressFragment> {
  private MemberInjector superMemberInjector1 = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(AddressFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are set before the subclass's own; both
    // steps read from the one scope passed in.
    this.superMemberInjector1.inject(target, scope);
    target.addressPresenter = scope.getInstance(AddressPresenter.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
