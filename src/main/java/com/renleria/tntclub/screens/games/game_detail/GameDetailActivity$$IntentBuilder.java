/*
 * Builds the Intent that opens GameDetailActivity with its game extra. game() stores the Game in a
 * Bundler and returns an AllSet, so build() can only be reached after the game is set. build()
 * then copies the bundle into the intent.
 */
package com.renleria.tntclub.screens.games.game_detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.renleria.tntclub.domain.games.models.Game;

/**
 * IntentBuilder for the {@link GameDetailActivity} activity.
 */
public class GameDetailActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();
  /**   * IntentBuilder for the {@link GameDetailActivity} activity. */
  public GameDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, GameDetailActivity.class);
  }
  public AllSet game(Game game){
      bundler.put("game", game);
      return new AllSet();
    }
  public class AllSet {
    public Intent build() {
      // Each build call returns the same Intent instance, with the bundle merged into it again.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
