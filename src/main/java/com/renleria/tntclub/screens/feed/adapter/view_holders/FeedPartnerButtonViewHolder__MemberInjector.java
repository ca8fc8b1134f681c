/*
 * Fills the partner button holder's navigator field with the TntNavigator resolved from the given
 * scope, which the click handler needs before it can navigate.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders;

import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedPartnerButtonViewHolder__MemberInjector implements MemberInjector<FeedPartnerButtonViewHolder> {
  @Override
  public void inject(FeedPartnerButtonViewHolder target, Scope scope) {
    target.navigator = scope.getInstance(TntNavigator.class);
  }
}
