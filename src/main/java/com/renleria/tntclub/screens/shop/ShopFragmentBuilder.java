package com.renleria.tntclub.screens.shop;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.ui.ErrorView;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Packs ShopFragment arguments into a Bundle and unpacks them onto the fragment's fields.
 */
public final class ShopFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied {@code fragment} with the arguments stored in its bundle.
   */
  public static final void injectArguments(final ShopFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fails fast with a message when the fragment was not created through build().
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Plain optional keys are read only if present, else the field keeps its default. This builder
    // has no setter for errorKindToShow, aspectRatio, javascriptInjection, willShowVideo or
    // loadingColor.
    if (args.containsKey("errorKindToShow")) {
      fragment.errorKindToShow = (ErrorView.ErrorKind) args.getSerializable("errorKindToShow");
    }
    // Parceler-wrapped fields are guarded by a separate marker boolean instead of containsKey.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")){
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton" , args);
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
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")){
      fragment.menuItem = (MenuItem)  bundler.get("menuItem" , args);
    }
    if (args.containsKey("loadingColor")) {
      fragment.loadingColor = args.getInt("loadingColor");
    }
    // url is checked last, so the optional fields are already assigned when this throws.
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  /**
   * Create the FragmentBuilder.
   * @param url the required url argument of the fragment
   */
  public ShopFragmentBuilder(String url) {
    // The key is stored even for a null url. That passes the containsKey check and leaves
    // fragment.url null.
    mArguments.putString("url", url);
  }

  /**
   * Create the {@link ShopFragment} with the arguments supplied to this builder.
   */
  public final ShopFragment build() {
    ShopFragment fragment = new ShopFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the field 'loadAllInside' of the fragment built by {@link #build()} to true.
   */
  public final ShopFragmentBuilder loadAllInside() {
    // Only ever stores true. Omitting the call leaves the key absent and the field at its default.
    mArguments.putBoolean("loadAllInside", true);
    return this;
  }

  /**
   * Set the value for the field 'menuItem' of the fragment that will be set by {@link #build()}.
   */
  public final ShopFragmentBuilder menuItem(MenuItem menuItem) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem" , true);
    bundler.put("menuItem" , menuItem , mArguments);
    return this;
  }
}
