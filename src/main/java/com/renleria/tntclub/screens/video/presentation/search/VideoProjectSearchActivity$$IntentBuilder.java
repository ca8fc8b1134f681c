/*
 * Builds the Intent that opens VideoProjectSearchActivity. The constructor targets the activity
 * class, and hintText stores the required extra in a Bundler. Only the returned AllSet can build,
 * and building copies the bundle into the intent.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class VideoProjectSearchActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public  VideoProjectSearchActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VideoProjectSearchActivity.class);
  }

  public  VideoProjectSearchActivity$$IntentBuilder.AllSet hintText(java.lang.String hintText) {
    bundler.put("hintText", hintText);
    return new VideoProjectSearchActivity$$IntentBuilder.AllSet();
  }

  public final class AllSet {
    public final Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
