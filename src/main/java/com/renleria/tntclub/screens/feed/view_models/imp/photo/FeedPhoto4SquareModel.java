/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_4_SQUARE type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Four squares in two rows.
 */
public class FeedPhoto4SquareModel extends BaseFeedPhotoModel {

    public FeedPhoto4SquareModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_4_SQUARE);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Every index gets the same square(1f / 2) size, and the ratio argument is never read.
        return square(1f / 2);
    }
}
