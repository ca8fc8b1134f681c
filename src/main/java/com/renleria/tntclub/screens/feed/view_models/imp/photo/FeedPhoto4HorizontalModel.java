/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_4_HORIZONTAL type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A wide photo over three squares.
 */
public class FeedPhoto4HorizontalModel extends BaseFeedPhotoModel {

    public FeedPhoto4HorizontalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_4_HORIZONTAL);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Index 0 goes through byRatio(1f, ratio) and keeps its ratio; indexes 1, 2, 3 and any
        // higher one get square(1f / 3) and ignore theirs.
        return index == 0 ? byRatio(1f, ratio) : square(1f / 3);
    }
}
