/*
 * Fills PremiersHeaderVH's premierGlideHelper field from the given Toothpick scope, so the header
 * can load images only after inject has run.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates;

import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PremiersHeaderVH__MemberInjector implements MemberInjector<PremiersHeaderVH> {
  @Override public void inject(PremiersHeaderVH target, Scope scope) {
    target.premierGlideHelper = scope.getInstance(PremierGlideHelper.class);
  }
}
