/*
 * Saves the presenter's profileItems list into a Bundle and restores it from one, serialising it
 * with ParcelerIcePickBundler under the "profileItems" entry registered in BUNDLERS.
 */
package com.renleria.tntclub.screens.profile;

import android.os.Bundle;

import com.renleria.tntclub.utils.ParcelerIcePickBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfilePresenter$$Icepick<T extends ProfilePresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.renleria.tntclub.screens.profile.ProfilePresenter$$Icepick.", BUNDLERS);
  static { BUNDLERS.put("profileItems", new ParcelerIcePickBundler()); }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so profileItems keeps the list the constructor
    // created.
    if (state == null) {
      return;
    }
    // The restored list replaces the presenter's list. getProfileItems can then show it without
    // rebuilding the rows from config.
    target.profileItems = (ArrayList<com.renleria.tntclub.screens.profile.adapter.ProfileItem>) H.getWithBundler(state, "profileItems");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Parent state is written first, then this class adds the list.
    H.putWithBundler(state, "profileItems", target.profileItems);
  }
}
