/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_5_HORIZONTAL type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Two wide photos over three squares.
 */
public class FeedPhoto5HorizontalModel extends BaseFeedPhotoModel {

    public FeedPhoto5HorizontalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_5_HORIZONTAL);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // With index < 2, images 0 and 1 go through byRatio(1f / 2, ratio) and keep their ratio;
        // index 2 and above get square(1f / 3) and ignore it.
        return index < 2 ? byRatio(1f / 2, ratio) : square(1f / 3);
    }
}
