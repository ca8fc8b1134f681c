/*
 * Creates a ScanFragment whose required barcodes list is given to the constructor and stored under
 * the "barcodes" key, and later copies the arguments back into the fragment. newScanFragment is a
 * shortcut that constructs and builds in one call. injectArguments throws IllegalStateException
 * when the fragment has no arguments or no barcodes key. hasBackButton and menuItem are optional
 * and are read through the shared ParcelerArgsBundler only when their flag keys are true.
 */
package com.renleria.tntclub.screens.epica.scan;

import android.os.Bundle;

@SuppressWarnings("unused")  
public final class ScanFragmentBuilder {
  private final Bundle mArguments;

  private static final com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler bundler =
      new com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler();

  public ScanFragmentBuilder(
      java.util.ArrayList<String> barcodes) {
    mArguments = new Bundle();

    mArguments.putStringArrayList("barcodes", barcodes);
  }

  public static com.renleria.tntclub.screens.epica.scan.ScanFragment newScanFragment(
      java.util.ArrayList<String> barcodes) {
    return new ScanFragmentBuilder(barcodes).build();
  }

  public static final void injectArguments(com.renleria.tntclub.screens.epica.scan.ScanFragment target) {
    Bundle bundle = target.getArguments();
    // This check must come before any read, because every later step reads from the bundle.
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      target.hasBackButton = (boolean) bundler.get("hasBackButton", bundle);
     }

    // Only the presence of the key is checked, not the value. A null list passed to the
    // constructor still passes this check and sets barcodes to null.
    if (!bundle.containsKey("barcodes")) {
      throw new IllegalStateException("required argument barcodes is not set");
    }
    target.barcodes = bundle.getStringArrayList("barcodes");
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {  
      target.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get("menuItem", bundle);
     } 
  }

  public com.renleria.tntclub.screens.epica.scan.ScanFragment build() {
    com.renleria.tntclub.screens.epica.scan.ScanFragment fragment = new com.renleria.tntclub.screens.epica.scan.ScanFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
