/*
 * Builds the Intent that opens FeedVideoDetailActivity. build copies the bundler's extras, none of
 * which are set, into the intent and returns that same object, so every call returns one instance.
 */
package com.renleria.tntclub.screens.feed.detail_video;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code FeedVideoDetailActivity}, which reads no extras.
 */
public class FeedVideoDetailActivity$$IntentBuilder {
  private final Intent intent;
  private final Bundler bundler;

  public FeedVideoDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, FeedVideoDetailActivity.class);
    bundler = Bundler.create();
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
