/*
 * Fills the holder's openWebViewMovementMethod field from the given Toothpick scope; the field is
 * package-visible, so this class can assign it directly.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.view_holder;

import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoVotingBannerViewHolder__MemberInjector implements MemberInjector<PromoVotingBannerViewHolder> {
  @Override 
  public void inject(PromoVotingBannerViewHolder target, Scope scope) {
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
  }
}
