/*
 * Uses the base getImageSize, so each of the two images is screen-wide and as high as its aspect
 * ratio, or square when that ratio is not positive.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * Two wide photos, one under the other.
 */
public class FeedPhoto2HorizontalModel extends BaseFeedPhotoModel {

    public FeedPhoto2HorizontalModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO_2_HORIZONTAL);
    }
}
