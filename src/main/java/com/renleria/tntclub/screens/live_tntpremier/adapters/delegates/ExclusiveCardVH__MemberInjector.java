/*
 * Fills ExclusiveCardVH's premierGlideHelper field from the given Toothpick scope; the holder has
 * no helper until inject has run.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates;

import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExclusiveCardVH__MemberInjector implements MemberInjector<ExclusiveCardVH> {
  @Override public void inject(ExclusiveCardVH target, Scope scope) {
    target.premierGlideHelper = scope.getInstance(PremierGlideHelper.class);
  }
}
