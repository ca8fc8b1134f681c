package com.renleria.tntclub.screens.authorization.enter_code_stage;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Builder for {@link EnterCodeStageFragment}
 * <br/><br/>
 * Public API for creating new instances of EnterCodeStageFragment and <br/>
 * inject their arguments into the EnterCodeStageFragment using <br/>
 * {@link EnterCodeStageFragmentBuilder#injectArguments(EnterCodeStageFragment)} method.<br/>
 */
public final class EnterCodeStageFragmentBuilder {

  /**
   * Every fragment returned by build() receives this same Bundle instance.
   */
  private final Bundle mArguments = new Bundle();

  /* Parceler instance for custom objects. */
  private static final ParcelerArgsBundler parcelerBundler = new ParcelerArgsBundler();

  /**
   * @param method {@link EnterCodeStageFragment#method} field value. {@code Null} is allowed.
   * @param phoneNumber {@link EnterCodeStageFragment#phoneNumber} field value. {@code Null} is allowed.
   */
  public EnterCodeStageFragmentBuilder(String method, String phoneNumber) {
    // These keys must match the ones injectArguments reads. A null value still stores its key, so
    // the containsKey checks there pass.
    mArguments.putString("method", method);

    mArguments.putString("phoneNumber", phoneNumber);

  }

  /**
   * Injects the Builder's arguments into the provided fragment.<br/>
   * <br/>
   * Will thrown an {@link java.lang.IllegalStateException IllegalStateException} in case<br/>
   * the fragment has no arguments or a required argument is missing.<br/>
   *
   * @param fragment The fragment in where the Fragment Builder's arguments should be injected into
   */
  public static final void injectArguments(EnterCodeStageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("phoneNumber")) {
      throw new IllegalStateException("required argument phoneNumber is not set");
    }
    // The result can still be null here if null was given to the constructor.
    fragment.phoneNumber = args.getString("phoneNumber");

    if (!args.containsKey("method")) {
      throw new IllegalStateException("required argument method is not set");
    }
    fragment.method = args.getString("method");

    /*
      Optional "hasBackButton" field, read only when flagged as set.
    */
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      // The value is read through the Parceler bundler and cast, so the stored type must match the
      // field.
      fragment.hasBackButton = (Boolean) (parcelerBundler.get("hasBackButton", args));
    }
    /*
      Optional "menuItem" field, read only when flagged as set.
    */
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) (parcelerBundler.get("menuItem", args));
    }
  }

  /**
   * Creates a new {@link EnterCodeStageFragment} instance
   */
  public final EnterCodeStageFragment build() {
    EnterCodeStageFragment fragment = new EnterCodeStageFragment();
    // injectArguments later reads these arguments back from the fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
