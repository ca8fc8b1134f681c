package com.renleria.tntclub.screens.feed.feed_repository.model;

import org.parceler.Parcel;

/**
 * One option of a feed voting. percent, checked and isWrightAnswer come from the vote results
 * (FeedRepository.getMainFeed, the vote responses); loading is the row's state while a vote is
 * sent.
 */
@Parcel
public class MainFeedVotingOption {

    protected long id;
    protected String title;
    protected String image;
    protected int viewOrder;
    protected float percent;
    protected boolean checked;
    protected boolean loading;
    protected String isWrightAnswer;
    protected int optionVotes;
    protected int voteCount;
    protected int userVote;
    protected float votesByPercent;

    public MainFeedVotingOption() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getViewOrder() {
        return viewOrder;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * "true" for the right answer of a quiz voting, "false" for a wrong pick, null before the
     * answer is known.
     */
    public String getIsWrightAnswer() {
        return isWrightAnswer;
    }

    public void setIsWrightAnswer(String isWrightAnswer) {
        this.isWrightAnswer = isWrightAnswer;
    }

    public int getOptionVotes() {
        return optionVotes;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public int getUserVote() {
        return userVote;
    }

    public void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    public float getVotesByPercent() {
        return votesByPercent;
    }

    public void setVotesByPercent(float votesByPercent) {
        this.votesByPercent = votesByPercent;
    }
}
