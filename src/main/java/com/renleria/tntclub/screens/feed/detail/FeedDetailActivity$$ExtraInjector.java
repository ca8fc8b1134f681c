/*
 * Copies the two launch extras of a FeedDetailActivity intent into its fields through Dart's
 * finder, unwrapping the post from its Parceler wrapper. A missing extra leaves its field at the
 * current value, for example 0 for scrollTo.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import org.parceler.Parcels;

public class FeedDetailActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, FeedDetailActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "mainFeedPost");
    if (null != temp) {
      target.mainFeedPost = (MainFeedPost) Parcels.unwrap((Parcelable) temp);
    }

    temp = finder.getExtra(source, "scrollTo");
    if (null != temp) {
      target.scrollTo = (int) temp;
    }

  }

}
