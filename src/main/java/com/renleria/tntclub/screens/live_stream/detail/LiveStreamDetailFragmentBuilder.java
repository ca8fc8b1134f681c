/*
 * Packs a broadcast into the arguments of a LiveStreamDetailFragment and reads them back. The
 * constructor stores the video as a Serializable. It stores the post made by toPost through the
 * Parceler bundler, with a flag key set beside it. build hands the same Bundle to each fragment it
 * makes. injectArguments injects the parent's arguments first and then the video.
 */
package com.renleria.tntclub.screens.live_stream.detail;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragmentBuilder;

/**
 * Builds LiveStreamDetailFragment with its broadcast, and the post the post screen shows for it.
 */
public final class LiveStreamDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public LiveStreamDetailFragmentBuilder(LiveStreamListVideo video) {
    mArguments.putSerializable("video", video);
    // The flag key set to true marks that the mainFeedPost entry was stored through the bundler.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.mainFeedPost", true);
    bundler.put("mainFeedPost", LiveStreamDetailFragment.toPost(video), mArguments);
  }

  public static final void injectArguments(LiveStreamDetailFragment fragment) {
    // The parent's arguments are injected first, through FeedDetailFragmentBuilder.
    FeedDetailFragmentBuilder.injectArguments(fragment);
    Bundle args = fragment.getArguments();
    // A missing video fails at once with IllegalStateException, so the field is never left unset.
    if (!args.containsKey("video")) {
      throw new IllegalStateException("required argument video is not set");
    }
    fragment.video = (LiveStreamListVideo) args.getSerializable("video");
  }

  public final LiveStreamDetailFragment build() {
    LiveStreamDetailFragment fragment = new LiveStreamDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
