/*
 * Sets the presenter's resourceUtils field from the scope; the presenter factory calls it right
 * after construction.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InvitePresenter__MemberInjector implements MemberInjector<InvitePresenter> {

  @Override public void inject(InvitePresenter target, Scope scope) {
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
