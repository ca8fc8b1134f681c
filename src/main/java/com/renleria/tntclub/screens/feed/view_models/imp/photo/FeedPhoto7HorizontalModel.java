/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_7_HORIZONTAL type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A wide photo over six squares, the last one counting the photos left.
 */
public class FeedPhoto7HorizontalModel extends BaseFeedPhotoModel {

    public FeedPhoto7HorizontalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_7_HORIZONTAL);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Index 0 goes through byRatio(1f, ratio); every other index gets square(1f / 3). The
        // result never depends on how many attachments the post has.
        return index == 0 ? byRatio(1f, ratio) : square(1f / 3);
    }
}
