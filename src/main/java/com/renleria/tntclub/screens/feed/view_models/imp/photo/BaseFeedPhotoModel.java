package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.FeedImageResizer;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.utils.ViewUtils;

import java.util.ArrayList;

/**
 * A row of photos: one image model per attachment, in order. Each layout gives the size of its
 * i-th image (getImageSize); by default an image is screen-wide with its own aspect ratio.
 */
public abstract class BaseFeedPhotoModel extends BaseFeedViewModel {

    private final MainFeedAttachment[] attachments;

    public BaseFeedPhotoModel(MainFeedPost post, MainFeedAttachment[] attachments, Object id, FeedViewModelType type) {
        super(type, id, post);
        this.attachments = attachments;
        initImageModels();
    }

    public MainFeedAttachment[] getAttachments() {
        return attachments;
    }

    protected void initImageModels() {
        ArrayList<FeedImageModel> imageModels = new ArrayList<>();
        for (int i = 0; i < attachments.length; i++) {
            MainFeedAttachment attachment = attachments[i];
            if (attachment == null) {
                continue;
            }
            float ratio = attachment.getAspectRatio() > 0 ? attachment.getAspectRatio() : 1f;
            int[] size = getImageSize(i, ratio);
            String url = FeedImageResizer.getFeedImage(attachment.getImage(), size[0], attachment.isVideo());
            imageModels.add(new FeedPhotoImageModel(attachment.getImage(), url, size, ratio,
                    FeedGlideHelper.getInstance().getPhotoRequest(url, attachment.getBase64(), size[0], size[1])));
        }
        setFeedImageModels(imageModels);
    }

    protected int[] getImageSize(int index, float ratio) {
        return byRatio(1f, ratio);
    }

    /**
     * An image part of the screen width wide, as high as its ratio asks.
     */
    protected static int[] byRatio(float part, float ratio) {
        int width = (int) (ViewUtils.getScreenWidth() * part);
        return new int[]{width, (int) (width / ratio)};
    }

    /**
     * A square image part of the screen width wide.
     */
    protected static int[] square(float part) {
        int width = (int) (ViewUtils.getScreenWidth() * part);
        return new int[]{width, width};
    }
}
