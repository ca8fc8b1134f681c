/*
 * Fills the holder's openWebViewMovementMethod field from the given Toothpick scope. The type must
 * be resolvable there, or getInstance fails.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SongsHeaderViewHolder__MemberInjector implements MemberInjector<SongsHeaderViewHolder> {
  @Override public void inject(SongsHeaderViewHolder target, Scope scope) {
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
  }
}
