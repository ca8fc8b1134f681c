/*
 * Builds the intent that opens the all-videos screen. The constructor aims an Intent at the
 * activity, personId stores the id in a Bundler, and the AllSet it returns builds the intent.
 */
package com.renleria.tntclub.screens.stars.detail.video_all;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code StarDetailAllVideoActivity}; the star id is required before
 * build is reachable.
 */
public class StarDetailAllVideoActivity$$IntentBuilder {
  private final Intent intent;
  private final Bundler bundler;

  public StarDetailAllVideoActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, StarDetailAllVideoActivity.class);
    bundler = Bundler.create();
  }

  public StarDetailAllVideoActivity$$IntentBuilder.AllSet personId(long personId) {
    bundler.put(personId);
    return new StarDetailAllVideoActivity$$IntentBuilder.AllSet();
  }

  public final class AllSet {
    public Intent build() {
      // Each build copies the bundled extras onto the same Intent instance and returns it.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
