/*
 * Single-image photo row that only hands post, attachments and id to BaseFeedPhotoModel with the
 * PHOTO type.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * One screen-wide photo (or the preview of a video post).
 */
public class FeedPhotoModel extends BaseFeedPhotoModel {

    /**
     * Because this class has no getImageSize override, the base class's own version sizes the
     * image.
     */
    public FeedPhotoModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        super(post, attachments, id, FeedViewModelType.PHOTO);
    }
}
