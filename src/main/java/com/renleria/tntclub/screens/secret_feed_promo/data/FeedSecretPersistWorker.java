/*
 * Caches secret feed post lists in the FeedSecretBook store through the base class's get and put,
 * with one entry per dateTo value and one for the latest page.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import com.renleria.tntclub.base.repository.BasePersistWorker;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedSecretPersistWorker extends BasePersistWorker {
	private static final String FEED_MODELS_KEY = "FeedSecretModelsKey";
	private static final String IS_FEED_LIST_UPDATED = "IsFeedSecretListUpdated";
	private static final String BOOK_NAME = "FeedSecretBook";

	FeedSecretPersistWorker() {
	}

	final List<MainFeedPost> getFeedModels(String dateTo) {
		// dateTo must not be null, because replace is called on it. Slashes are removed before the
		// key is formed, so "a/b" reads the key "FeedSecretModelsKeyab", with an empty list passed
		// as the default.
		return get(FEED_MODELS_KEY + dateTo.replace("/", ""), new ArrayList<MainFeedPost>(), BOOK_NAME);
	}

	/**
	 * Keeps the posts of the last page fetched.
	 */
	final void putBeauty(MainFeedResponse response) {
		// A response with no posts leaves the previously stored page untouched; otherwise the
		// array is copied into a mutable ArrayList before it is stored.
		if (response.getPosts() != null) {
			put(FEED_MODELS_KEY + "Last", new ArrayList<>(Arrays.asList(response.getPosts())), BOOK_NAME);
		}
	}

	final void putFeedModels(List<MainFeedPost> feedModels, String dateTo) {
		// Uses the same key scheme as getFeedModels, so the same dateTo reads back the list
		// written here.
		put(FEED_MODELS_KEY + dateTo.replace("/", ""), feedModels, BOOK_NAME);
	}
}
