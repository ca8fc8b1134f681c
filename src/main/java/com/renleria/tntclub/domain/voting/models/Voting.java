/*
 * Most fields are private and have only getters. After creation, only votingName (through its
 * setter) and the public configData and canVote fields can be changed from outside.
 */
package com.renleria.tntclub.domain.voting.models;

import java.util.List;

/** A voting of the config: its texts and colours, its state and its options. */
public class Voting {

    private long id;
    private String votingName;
    /**
     * Status is a raw string; this class neither checks nor defines its allowed values.
     */
    private String status;
    private String title;
    private String text;
    private String image;
    private float imageAspectRatio;
    private String buttonText;
    private String voteButtonText;
    private String rulesUrl;
    /**
     * All three colours are kept as strings, so whoever reads them must parse them.
     */
    private String buttonColor;
    private String textColor;
    private String backgroundColor;
    private boolean manyVotes;
    private boolean finalOne;
    private List<VotingOption> options;
    /**
     * This field is public and has no getter, so other code reads and writes it directly.
     */
    public ConfigData configData;

    /** Whether the user may vote now; worked out by the app from the user's votes. */
    public boolean canVote;

    public long getId() {
        return id;
    }

    public String getVotingName() {
        return votingName;
    }

    /**
     * This is the only setter; every other private field keeps the value it was first given.
     */
    public void setVotingName(String votingName) {
        this.votingName = votingName;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public float getImageAspectRatio() {
        return imageAspectRatio;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getVoteButtonText() {
        return voteButtonText;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /** A user may vote for several options. */
    public boolean isManyVotes() {
        return manyVotes;
    }

    public boolean isFinalOne() {
        return finalOne;
    }

    /**
     * This getter returns the public canVote field, which other code can also assign directly.
     */
    public boolean isCanVote() {
        return canVote;
    }

    /**
     * Returns the stored list itself, not a copy, so a change to an option, such as its selected
     * flag, is visible to every holder of this Voting. It is null if the field was never filled.
     */
    public List<VotingOption> getOptions() {
        return options;
    }
}
