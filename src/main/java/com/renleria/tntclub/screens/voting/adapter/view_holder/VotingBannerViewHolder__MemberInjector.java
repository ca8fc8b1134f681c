/*
 * Fills the banner holder's OpenWebViewMovementMethod field from a Toothpick scope; the holder's
 * click handler uses this field to open banner links.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingBannerViewHolder__MemberInjector implements MemberInjector<VotingBannerViewHolder> {
  @Override public void inject(VotingBannerViewHolder target, Scope scope) {
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
  }
}
