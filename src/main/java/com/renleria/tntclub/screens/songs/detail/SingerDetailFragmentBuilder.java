/*
 * Builds a SingerDetailFragment with its "starId" argument, and reuses the star page's builder to
 * read the arguments back into it.
 */
package com.renleria.tntclub.screens.songs.detail;

import android.os.Bundle;

import com.renleria.tntclub.screens.stars.detail.StarDetailFragmentBuilder;

public final class SingerDetailFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  public SingerDetailFragmentBuilder(long starId) {
    // "starId" is the key that SingerDetailFragment reads when the all-videos link is clicked.
    mArguments.putLong("starId", starId);
  }

  /**
   * The arguments are the star page's (starId, hasBackButton, menuItem), read by its builder.
   */
  public static final void injectArguments(SingerDetailFragment target) {
    StarDetailFragmentBuilder.injectArguments(target);
  }

  public final SingerDetailFragment build() {
    SingerDetailFragment fragment = new SingerDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
