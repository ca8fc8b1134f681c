package com.renleria.tntclub.screens.stars.detail.photo_detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * The selectedPosition extra is required before build is reachable.
 */
public class StarsDetailPhotoActivity$$IntentBuilder {

  private final Intent intent;

  private final Bundler bundler;

  public StarsDetailPhotoActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, StarsDetailPhotoActivity.class);
    bundler = Bundler.create();
  }

  public StarsDetailPhotoActivity$$IntentBuilder.AllSet selectedPosition(int selectedPosition) {
    bundler.put("selectedPosition", selectedPosition);
    // Returning AllSet instead of the builder makes build available only after selectedPosition is
    // set.
    return new StarsDetailPhotoActivity$$IntentBuilder.AllSet();
  }

  public final class AllSet {

    public AllSet() {
    }

    /**
     * Puts the collected extras into the {@link Intent} and returns it.
     *
     * @return the {@link Intent} with the extras set
     */
    public final Intent build() {
      // Every build call puts the extras into the same Intent instance and returns it.
      intent.putExtras(StarsDetailPhotoActivity$$IntentBuilder.this.bundler.get());
      return intent;
    }
  }
}
