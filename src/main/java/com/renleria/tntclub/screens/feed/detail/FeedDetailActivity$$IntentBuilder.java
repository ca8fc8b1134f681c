/*
 * Builds the Intent that opens FeedDetailActivity. The setters collect extras in a Bundler under
 * the same keys the extra injector reads, with the post wrapped through Parceler, and build copies
 * them into the intent. Setters chain in any order, but only extras set before build reach the
 * returned intent.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import org.parceler.Parcels;

public class FeedDetailActivity$$IntentBuilder {

  private Intent intent;
  private Bundler bundler;

  @SuppressWarnings("unchecked")
  public FeedDetailActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, FeedDetailActivity.class);
  }

  @SuppressWarnings("unchecked")
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }

  public FeedDetailActivity$$IntentBuilder mainFeedPost(MainFeedPost mainFeedPost) {
    bundler.put("mainFeedPost", Parcels.wrap(mainFeedPost));
    return this;
  }

  public FeedDetailActivity$$IntentBuilder scrollTo(int scrollTo) {
    bundler.put("scrollTo", scrollTo);
    return this;
  }

}
