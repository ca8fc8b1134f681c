/*
 * Photo grid row that hands post, attachments and id to BaseFeedPhotoModel under the
 * PHOTO_4_VERTICAL type and sizes images through its own getImageSize.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A tall photo beside three squares.
 */
public class FeedPhoto4VerticalModel extends BaseFeedPhotoModel {

    public FeedPhoto4VerticalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_4_VERTICAL);
    }

    @Override
    protected int[] getImageSize(int index, float ratio) {
        // Index 0 goes through byRatio with 2f / 3 and keeps its ratio; any other index gets
        // square(1f / 3), and 2/3 plus 1/3 makes 1.
        return index == 0 ? byRatio(2f / 3, ratio) : square(1f / 3);
    }
}
