/*
 * Fills a FeedPhotoDetailActivity's extras from a source through the Dart finder: the parent
 * PhotoDetailActivity extras are set first, then the required mainFeedPost, which is unwrapped
 * from its Parceler wrapper.
 */
package com.renleria.tntclub.screens.feed.detail_photo;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.renleria.tntclub.screens.photo.PhotoDetailActivity$$ExtraInjector;

import org.parceler.Parcels;

public class FeedPhotoDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FeedPhotoDetailActivity target, Object source) {
    PhotoDetailActivity$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "mainFeedPost");
    // A missing mainFeedPost fails here at once, because the activity reads the field without any
    // null checks.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'mainFeedPost' for field 'mainFeedPost' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mainFeedPost = Parcels.unwrap((Parcelable) object);
  }
}
