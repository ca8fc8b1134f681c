/*
 * Fills PremierCardVH's premierGlideHelper field from the given Toothpick scope; until inject runs
 * with a scope, the holder has no helper.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates;

import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PremierCardVH__MemberInjector implements MemberInjector<PremierCardVH> {
  @Override public void inject(PremierCardVH target, Scope scope) {
    target.premierGlideHelper = scope.getInstance(PremierGlideHelper.class);
  }
}
