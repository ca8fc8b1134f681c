/*
 * Saves and restores the presenter's cached gameResponse with Icepick, passing the value through
 * ParcelerIcePickBundler, so a recreated presenter can show the detail without a new request.
 * Restore sets the field before handing on to the parent injector, while save hands on first and
 * then writes.
 */
package com.renleria.tntclub.screens.games.game_detail;

import android.os.Bundle;

import com.renleria.tntclub.domain.games.models.GameResponse;
import com.renleria.tntclub.utils.ParcelerIcePickBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GameDetailPresenter$$Icepick<T extends GameDetailPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.renleria.tntclub.screens.games.game_detail.GameDetailPresenter$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("gameResponse", new ParcelerIcePickBundler());
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field keeps whatever it already held.
    if (state == null) return;
    target.gameResponse = (GameResponse) H.getWithBundler(state, "gameResponse");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "gameResponse", target.gameResponse);
  }
}
