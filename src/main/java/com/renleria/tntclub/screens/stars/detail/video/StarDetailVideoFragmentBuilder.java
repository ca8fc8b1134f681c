/*
 * Prepares the arguments of a StarDetailVideoFragment. The constructor stores the video as a
 * serializable and the post built from it through the Parceler bundler. injectArguments first runs
 * the post screen's own injection, then reads the video back.
 */
package com.renleria.tntclub.screens.stars.detail.video;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragmentBuilder;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;

/**
 * Builds StarDetailVideoFragment with its video, and the post the post screen shows for it.
 */
public final class StarDetailVideoFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public StarDetailVideoFragmentBuilder(StarDetailVideoAttachment video) {
    mArguments.putSerializable("video", video);
    // Marks mainFeedPost as stored through the custom bundler rather than as a plain Bundle value.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.mainFeedPost", true);
    bundler.put("mainFeedPost", StarDetailVideoFragment.toPost(video), mArguments);
  }

  public static final void injectArguments(StarDetailVideoFragment fragment) {
    FeedDetailFragmentBuilder.injectArguments(fragment);
    Bundle args = fragment.getArguments();
    // A fragment whose arguments lack the video stops here with an IllegalStateException.
    if (!args.containsKey("video")) {
      throw new IllegalStateException("required argument video is not set");
    }
    fragment.video = (StarDetailVideoAttachment) args.getSerializable("video");
  }

  public final StarDetailVideoFragment build() {
    StarDetailVideoFragment fragment = new StarDetailVideoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
