/*
 * Stores feed post lists per post type, plus an update flag, through BasePersistWorker's get and
 * put helpers. Post lists live in the FeedBook book, under a key built from the post type.
 */
package com.renleria.tntclub.screens.feed.feed_repository;

import com.renleria.tntclub.base.repository.BasePersistWorker;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedPersistWorker extends BasePersistWorker {

    private static final String BOOK_NAME = "FeedBook";

    private static final String FEED_MODELS_KEY = "FeedModelsKey";

    private static final String IS_FEED_LIST_UPDATED = "IsFeedListUpdated";

    final List<MainFeedPost> getFeedModels(String post_type) {
        // Slashes are removed from post_type, so "news/video" gives the key
        // FeedModelsKeynewsvideo, and an empty list is passed as the default.
        return get(FEED_MODELS_KEY + post_type.replace("/", ""), new ArrayList<MainFeedPost>(), BOOK_NAME);
    }

    final void putFeedModels(List<MainFeedPost> feedPosts, String post_type) {
        put(FEED_MODELS_KEY + post_type.replace("/", ""), feedPosts, BOOK_NAME);
    }

    final boolean isFeedsListNeedToUpdated() {
        // The flag is read and written without a book name, unlike the post lists, and false is
        // passed as the default.
        return get(IS_FEED_LIST_UPDATED, false);
    }

    final void putIsFeedsListUpdated(boolean isFeedsListUpdated) {
        put(IS_FEED_LIST_UPDATED, isFeedsListUpdated);
    }

    @Inject FeedPersistWorker() {}

}
