/*
 * Creates an EpicaFragment with its arguments packed in a Bundle, and later reads those arguments
 * back into the fragment's fields. menuItem stores the item through a shared ParcelerArgsBundler
 * and sets a boolean flag key alongside it. injectArguments copies a field only when its flag key
 * is true, so an argument that was never set leaves the matching field as it was.
 */
package com.renleria.tntclub.screens.epica;

import android.os.Bundle;

@SuppressWarnings("unused")  
public final class EpicaFragmentBuilder {
  private final Bundle mArguments;

  private static final com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler bundler =
      new com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler();

  public EpicaFragmentBuilder() {
    mArguments = new Bundle();
  }

  public EpicaFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
     // The flag has to be written together with the value, because injectArguments reads the value
     // only when this flag is true.
     mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);  
     bundler.put("menuItem", (com.renleria.tntclub.domain.config.models.MenuItem) menuItem, mArguments);
    return this;
  }

  public static final void injectArguments(com.renleria.tntclub.screens.epica.EpicaFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      target.hasBackButton = (boolean) bundler.get("hasBackButton", bundle);
     }
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {  
      target.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get("menuItem", bundle);
     } 
  }

  /**
   * The fragment receives this builder's own Bundle, so it is best to call build once, after all
   * setters.
   */
  public com.renleria.tntclub.screens.epica.EpicaFragment build() {
    com.renleria.tntclub.screens.epica.EpicaFragment fragment = new com.renleria.tntclub.screens.epica.EpicaFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
