package com.renleria.tntclub.screens.feed.view_models.imp.voting;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A row of a post's voting. An option row holds its option and its divider position (0 top,
 * 1 top and bottom, 2 bottom); the quiz row holds the whole voting.
 */
public class FeedVotingOptionModel extends BaseFeedViewModel {

    private MainFeedVotingOption votingOption;
    private int dividerPosition = -1;

    public FeedVotingOptionModel(FeedViewModelType type, MainFeedPost post) {
        super(type, post.getId() + "_" + type.name(), post);
    }

    protected FeedVotingOptionModel(FeedViewModelType type, int optionIndex, int dividerPosition, MainFeedPost post) {
        super(type, post.getId() + "_VotingOption_" + post.getVoting().getOptions()[optionIndex].getId(), post);
        this.votingOption = post.getVoting().getOptions()[optionIndex];
        this.dividerPosition = dividerPosition;
    }

    public MainFeedVotingOption getVotingOption() {
        return votingOption;
    }

    public void setVotingOption(MainFeedVotingOption votingOption) {
        this.votingOption = votingOption;
    }

    public int getDividerPosition() {
        return dividerPosition;
    }
}
