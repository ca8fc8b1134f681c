/*
 * Builds the launch Intent for FeedPhotoDetailActivity as a chain of stages: mainFeedPost must be
 * given first, then selectedPosition, and only the final AllSet stage has build(), so neither
 * value can be skipped. Values collect in one Bundler that the inner stages share, and they are
 * copied into the Intent only when build() runs.
 */
package com.renleria.tntclub.screens.feed.detail_photo;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import org.parceler.Parcels;

public class FeedPhotoDetailActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public FeedPhotoDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, FeedPhotoDetailActivity.class);
  }

  public FeedPhotoDetailActivity$$IntentBuilder.AfterSettingMainFeedPost mainFeedPost(
      MainFeedPost mainFeedPost) {
    // The post is wrapped with Parceler under the same key the extra injector unwraps.
    bundler.put("mainFeedPost", Parcels.wrap(mainFeedPost));
    return new FeedPhotoDetailActivity$$IntentBuilder.AfterSettingMainFeedPost();
  }

  public final class AfterSettingMainFeedPost {
    private AfterSettingMainFeedPost() {
    }

    public FeedPhotoDetailActivity$$IntentBuilder.AllSet selectedPosition(int selectedPosition) {
      bundler.put("selectedPosition", selectedPosition);
      return new FeedPhotoDetailActivity$$IntentBuilder.AllSet();
    }
  }

  public final class AllSet {
    private AllSet() {
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
