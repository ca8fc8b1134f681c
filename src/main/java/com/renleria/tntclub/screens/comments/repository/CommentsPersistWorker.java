/*
 * Saves and restores one list of comment models under a fixed key in the "CommentsBook" book of
 * the base persist worker.
 */
package com.renleria.tntclub.screens.comments.repository;

import com.renleria.tntclub.base.repository.BasePersistWorker;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;

import java.util.ArrayList;

/**
 * Keeps the loaded comments of the open post while its screen saves its state.
 */
public class CommentsPersistWorker extends BasePersistWorker {

    private static final String BOOK_NAME = "CommentsBook";

    private static final String COMMENT_MODELS_KEY = "CommentModelsKey";

    final ArrayList<FeedCommentModel> getCommentModels() {
        // A new empty list is passed as the default value for this key.
        return get(COMMENT_MODELS_KEY, new ArrayList<FeedCommentModel>(), BOOK_NAME);
    }

    final void putCommentModels(ArrayList<FeedCommentModel> commentModels) {
        put(COMMENT_MODELS_KEY, commentModels, BOOK_NAME);
    }
}
