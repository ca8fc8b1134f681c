/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_6_SQUARE type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Six squares in two rows.
 */
public class FeedPhoto6SquareModel extends BaseFeedPhotoModel {

    public FeedPhoto6SquareModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_6_SQUARE);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Every index gets the same square(1f / 3) size, and the ratio argument is never read.
        return square(1f / 3);
    }
}
