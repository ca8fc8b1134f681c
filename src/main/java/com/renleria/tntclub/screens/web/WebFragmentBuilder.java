package com.renleria.tntclub.screens.web;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.thtclub.R;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.ui.ErrorView;

/**
 * Packs WebFragment arguments into a Bundle and unpacks them onto the fragment's fields.
 */
public final class WebFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied {@code fragment} with the arguments stored in its bundle.
   */
  public static final void injectArguments(final WebFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("errorKindToShow")) {
      fragment.errorKindToShow = (ErrorView.ErrorKind) args.getSerializable("errorKindToShow");
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.containsKey("aspectRatio")) {
      fragment.aspectRatio = args.getFloat("aspectRatio");
    }
    if (args.containsKey("javascriptInjection")) {
      fragment.javascriptInjection = args.getString("javascriptInjection");
    }
    if (args.containsKey("willShowVideo")) {
      fragment.willShowVideo = args.getBoolean("willShowVideo");
    }
    if (args.containsKey("loadAllInside")) {
      fragment.loadAllInside = args.getBoolean("loadAllInside");
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
    if (args.containsKey("loadingColor")) {
      fragment.loadingColor = args.getInt("loadingColor");
    }
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  /**
   * @param url the required url argument of the fragment
   */
  public WebFragmentBuilder(String url) {
    mArguments.putString("url", url);
  }

  public final WebFragment build() {
    WebFragment fragment = new WebFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /** Every link of the page opens inside it, none in another screen or the browser. */
  public final WebFragmentBuilder loadAllInside(boolean loadAllInside) {
    mArguments.putBoolean("loadAllInside", loadAllInside);
    return this;
  }

  /** The page plays video, so it may go full screen. */
  public final WebFragmentBuilder willShowVideo() {
    mArguments.putBoolean("willShowVideo", true);
    return this;
  }

  /** The loading screen takes the app's accent colour. */
  public final WebFragmentBuilder loadingColor() {
    mArguments.putInt("loadingColor", R.color.color_accent);
    return this;
  }

  /** Script run in the page once it has loaded. */
  public final WebFragmentBuilder javascriptInjection(String javascriptInjection) {
    mArguments.putString("javascriptInjection", javascriptInjection);
    return this;
  }

  public final WebFragmentBuilder menuItem(MenuItem menuItem) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }
}
