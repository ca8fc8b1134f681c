/*
 * Sets the holder's resourceUtils from the given Toothpick scope. This must run before a bind
 * reaches the selected-option branch that uses it.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingOptionViewHolder__MemberInjector implements MemberInjector<VotingOptionViewHolder> {
  @Override public void inject(VotingOptionViewHolder target, Scope scope) {
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
