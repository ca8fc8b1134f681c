/*
 * Voting option row with one image. After FeedVotingOptionModel picks the option, the constructor
 * builds a single FeedPhotoImageModel from that option's image and stores it as the row's image
 * list.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.voting;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhotoImageModel;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.VotingImageResizer;

import java.util.ArrayList;

/**
 * A voting option with its image (the first image model).
 */
public class FeedVotingPhotoModel extends FeedVotingOptionModel {

    public FeedVotingPhotoModel(int optionIndex, int dividerPosition, MainFeedPost post) {
        super(FeedViewModelType.VOTING_PHOTO, optionIndex, dividerPosition, post);
        // getVotingOption() already holds the option the parent constructor picked by optionIndex,
        // so this line only works after super.
        String image = getVotingOption().getImage();
        // One value is used for both width and height, which matches the aspect ratio 1f passed
        // below.
        int size = VotingImageResizer.getVotingIconSize();
        ArrayList<FeedImageModel> images = new ArrayList<>();
        // The raw image string is both the image id and the key from which VotingImageResizer
        // makes the URL and VotingGlideHelper makes the Glide request.
        images.add(new FeedPhotoImageModel(image, VotingImageResizer.getVotingIcon(image), new int[]{size, size}, 1f,
                VotingGlideHelper.getInstance().getLoadVotingIconRequest(image)));
        setFeedImageModels(images);
    }
}
