/*
 * Builds the author row of a post with a square avatar 40 dp on a side, resized and requested once
 * at construction and stored as the row's image models. A post with no header gets an empty image
 * list, not null. The protected constructor lets subclasses reuse this setup under another row
 * type.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.header;

import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.FeedImageResizer;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhotoImageModel;
import com.renleria.tntclub.utils.ViewUtils;

import java.util.ArrayList;

/**
 * The author line of a social post: a round avatar (the first image model), name and date.
 */
public class FeedRoundHeaderModel extends BaseFeedViewModel {

    public FeedRoundHeaderModel(MainFeedPost post) {
        this(FeedViewModelType.ROUND_HEADER, post);
    }

    protected FeedRoundHeaderModel(FeedViewModelType type, MainFeedPost post) {
        super(type, post.getId() + "_Header", post);
        ArrayList<FeedImageModel> images = new ArrayList<>();
        if (post.getHeader() != null) {
            // Width and height both take this pixel size, with ratio 1f, because the avatar is
            // square.
            int size = ViewUtils.dpToPx(40);
            String url = FeedImageResizer.getFeedImage(post.getHeader().getAvatar(), size, false);
            images.add(new FeedPhotoImageModel(post.getHeader().getAvatar(), url, new int[]{size, size}, 1f,
                    FeedGlideHelper.getInstance().getAvatarRequest(url, size)));
        }
        setFeedImageModels(images);
    }
}
