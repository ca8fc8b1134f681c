/*
 * Saves and restores MyDataActivity's birthday and citySuggestion fields in the instance-state
 * Bundle, on top of the fields that BaseToolbarActivity$$Icepick handles.
 */
package com.renleria.tntclub.screens.profile.my_data;

import android.os.Bundle;

import com.renleria.tntclub.base.ui.BaseToolbarActivity$$Icepick;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.renleria.tntclub.utils.ParcelerIcePickBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MyDataActivity$$Icepick<T extends MyDataActivity> extends BaseToolbarActivity$$Icepick<T> {
  /**
   * Shared by reference with H below, so the bundler that the static block adds later is still
   * visible to H.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  @Override public void restore(T target, Bundle state) {
    // With no saved state, birthday stays 0 and citySuggestion stays null.
    if (state == null) return;
    target.birthday = H.getLong(state, "birthday");
    // Read through the ParcelerIcePickBundler that is registered under "citySuggestion".
    target.citySuggestion = H.getWithBundler(state, "citySuggestion");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Save runs the superclass first, and restore runs it last.
    super.save(target, state);
    H.putLong(state, "birthday", target.birthday);
    H.putWithBundler(state, "citySuggestion", target.citySuggestion);
  }

  private static final Injector.Helper H = new Injector.Helper("com.renleria.tntclub.screens.profile.my_data.MyDataActivity$$Icepick.", BUNDLERS);
  static {
    // Only citySuggestion needs a bundler, because birthday is a plain long.
    BUNDLERS.put("citySuggestion", new ParcelerIcePickBundler());
  }
}
