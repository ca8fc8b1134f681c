/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_2_VERTICAL type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Two tall photos side by side.
 */
public class FeedPhoto2VerticalModel extends BaseFeedPhotoModel {

    public FeedPhoto2VerticalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_2_VERTICAL);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // The fraction 1f / 2 is the same for every index; only the ratio argument, passed
        // straight through to byRatio, makes one image's size differ from another's.
        return byRatio(1f / 2, ratio);
    }
}
