/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_5_SQUARE type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Two squares over three smaller squares.
 */
public class FeedPhoto5SquareModel extends BaseFeedPhotoModel {

    public FeedPhoto5SquareModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_5_SQUARE);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Both branches are square and ignore ratio: indexes 0 and 1 pass 1f / 2, and index 2 and
        // above pass 1f / 3.
        return index < 2 ? square(1f / 2) : square(1f / 3);
    }
}
