/*
 * Packs a VideoFragment's arguments into a Bundle through a shared Parceler-based bundler and, on
 * the fragment side, reads them back into the fragment's fields.
 */
package com.renleria.tntclub.screens.video.presentation;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class VideoFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(VideoFragment fragment) {
    Bundle args = fragment.getArguments();
    // Each field is restored only when its marker boolean is true; getBoolean returns false for an
    // absent key, so a missing argument leaves the field's current value.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public VideoFragmentBuilder() {
  }

  public final VideoFragmentBuilder menuItem(MenuItem menuItem) {
    // The marker is written alongside the value so that injectArguments knows the menuItem entry
    // is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public final VideoFragment build() {
    VideoFragment fragment = new VideoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
