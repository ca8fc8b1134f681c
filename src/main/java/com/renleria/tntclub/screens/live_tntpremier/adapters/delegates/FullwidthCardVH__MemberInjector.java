/*
 * Fills FullwidthCardVH's adapter field with a PremiersPagerAdapter from the given Toothpick
 * scope, so the holder has its pager adapter only after inject runs.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates;

import com.renleria.tntclub.screens.live_tntpremier.adapters.PremiersPagerAdapter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullwidthCardVH__MemberInjector implements MemberInjector<FullwidthCardVH> {
  @Override public void inject(FullwidthCardVH target, Scope scope) {
    target.adapter = scope.getInstance(PremiersPagerAdapter.class);
  }
}
