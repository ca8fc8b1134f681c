/*
 * Builds a FeedDetailFragment with its arguments in a Bundle and later reads them back into the
 * fragment's fields. Plain values are stored under their own names. Parceler-backed values are
 * written through a shared ParcelerArgsBundler together with a boolean marker key, and
 * injectArguments reads such a value only when its marker is true. injectArguments also reads
 * hasBackButton and menuItem, which this builder never sets, so those fields stay untouched for
 * fragments built here.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class FeedDetailFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    public final FeedDetailFragmentBuilder mainFeedPost(MainFeedPost mainFeedPost) {
        // The marker must be written with the value; without it, injectArguments skips
        // mainFeedPost.
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.mainFeedPost", true);
        bundler.put("mainFeedPost", mainFeedPost, this.mArguments);
        return this;
    }

    public final FeedDetailFragmentBuilder postId(String postId) {
        this.mArguments.putString("postId", postId);
        return this;
    }

    public final FeedDetailFragmentBuilder scrollTo(int scrollTo) {
        this.mArguments.putInt("scrollTo", scrollTo);
        return this;
    }

    public final FeedDetailFragment build() {
        FeedDetailFragment fragment = new FeedDetailFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }

    public static final void injectArguments(FeedDetailFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
            fragment.hasBackButton = (Boolean)bundler.get("hasBackButton", arguments);
        }

        // containsKey decides here, so an absent id leaves postId as it was instead of setting it
        // to null.
        if (arguments.containsKey("postId")) {
            fragment.postId = arguments.getString("postId");
        }

        if (arguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
            fragment.menuItem = (MenuItem)bundler.get("menuItem", arguments);
        }

        if (arguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.mainFeedPost")) {
            fragment.mainFeedPost = (MainFeedPost)bundler.get("mainFeedPost", arguments);
        }

        // Without the key, scrollTo keeps its field value instead of being reset to 0.
        if (arguments.containsKey("scrollTo")) {
            fragment.scrollTo = arguments.getInt("scrollTo");
        }

    }
}
