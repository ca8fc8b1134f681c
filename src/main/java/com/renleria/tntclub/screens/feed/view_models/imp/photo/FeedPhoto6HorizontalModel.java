/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_6_HORIZONTAL type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Two wide photos over four squares.
 */
public class FeedPhoto6HorizontalModel extends BaseFeedPhotoModel {

    public FeedPhoto6HorizontalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_6_HORIZONTAL);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Indexes 0 and 1 go through byRatio(1f / 2, ratio) and keep their ratio; index 2 and
        // above get square(1f / 4), so four of them split the row.
        return index < 2 ? byRatio(1f / 2, ratio) : square(1f / 4);
    }
}
