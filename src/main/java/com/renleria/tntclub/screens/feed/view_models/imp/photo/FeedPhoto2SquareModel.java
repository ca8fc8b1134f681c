/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_2_SQUARE type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Two photos of mixed shape as squares side by side.
 */
public class FeedPhoto2SquareModel extends BaseFeedPhotoModel {

    public FeedPhoto2SquareModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_2_SQUARE);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Index and ratio are both ignored, so every attachment gets the same square(1f / 2) size
        // whatever its own shape.
        return square(1f / 2);
    }
}
