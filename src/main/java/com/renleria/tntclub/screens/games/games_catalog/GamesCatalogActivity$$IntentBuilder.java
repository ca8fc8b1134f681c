/*
 * Builds the launch Intent for GamesCatalogActivity in fixed steps: collectionId, then title, then
 * build. Each step returns the next stage class, so a caller cannot skip a required extra. Values
 * collect in the shared bundler and are copied into the intent only in build, under the same keys
 * the extra injector reads.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class GamesCatalogActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public GamesCatalogActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, com.renleria.tntclub.screens.games.games_catalog.GamesCatalogActivity.class);
  }

  public AfterSettingCollectionId collectionId(long collectionId) {
    bundler.put("collectionId", (long) collectionId);
    return new AfterSettingCollectionId();
  }

  public class AfterSettingCollectionId {
    public AllSet title(String title) {
      bundler.put("title", (String) title);
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
