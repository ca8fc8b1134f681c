/*
 * Describes one promo voting as parsed by Gson and passed through Parcels: texts, colours and
 * images, options, a rules link, a vote delay, and flags for voting permission, multiple votes and
 * being the final one. The constants name the status strings this model works with. getStatus
 * turns a missing status into an empty string. A few setters let callers adjust colours, options,
 * canVote and the voting name after loading.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import com.renleria.tntclub.domain.voting.models.ConfigData;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PromoVoting {

    public static final String RESULTS = "RESULTS";
    public static final String VOTE = "VOTE";
    /**
     * The value is spelled "VOTEANDRESULTS" with no separator, so a status must match that exact
     * spelling.
     */
    public static final String VOTE_AND_RESULT = "VOTEANDRESULTS";
    public static final String FINISH = "FINISH";
    public static final String NOTHING = "NOTHING";

    protected String additionalImage1;
    protected String additionalImage2;
    protected String backgroundColor;
    protected String buttonColor;
    protected String buttonText;
    protected boolean canVote;
    protected boolean finalOne;
    /**
     * Together with votingName, this forms the local vote-store key, so both must be set before a
     * vote is recorded.
     */
    protected long id;
    protected String image;
    protected float imageAspectRatio;
    protected boolean manyVotes;
    protected PromoVotingOption[] options;
    protected String rulesUrl;
    protected String status;
    protected String text;
    protected String textColor;
    protected String title;
    protected String voteButtonText;
    protected int voteDelayInMinutes;
    protected String votingName;
    /**
     * Only field with an explicit Gson name, which keeps its JSON key fixed as configData whatever
     * naming policy is in use.
     */
    @SerializedName("configData")
    public ConfigData configData;

    public boolean isFinalOne() {
        return finalOne;
    }

    public long getId() {
        return id;
    }

    public String getAdditionalImage1() {
        return additionalImage1;
    }

    public String getAdditionalImage2() {
        return additionalImage2;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isCanVote() {
        return canVote;
    }

    public String getImage() {
        return image;
    }

    public float getImageAspectRatio() {
        return imageAspectRatio;
    }

    public boolean isManyVotes() {
        return manyVotes;
    }

    public PromoVotingOption[] getOptions() {
        return options;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public String getVotingName() {
        return votingName;
    }

    /**
     * Never returns null: a missing status becomes "", so equals comparisons on the result cannot
     * throw.
     */
    public String getStatus() {
        if (status == null) return "";
        else return status;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public String getVoteButtonText() {
        return voteButtonText;
    }

    public int getVoteDelayInMinutes() {
        return voteDelayInMinutes;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setCanVote(boolean canVote) {
        this.canVote = canVote;
    }

    public void setOptions(PromoVotingOption[] options) {
        this.options = options;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * PromoVotingRepository fills this with the name used in the request after loading a response.
     */
    public void setVotingName(String votingName) {
        this.votingName = votingName;
    }

}
