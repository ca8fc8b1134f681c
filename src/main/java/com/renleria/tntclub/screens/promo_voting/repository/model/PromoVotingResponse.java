/*
 * Plain holder for one voting response: its name, the voting and the banner, each with a getter
 * and a setter.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import org.parceler.Parcel;

/**
 * The fields are protected, not private, so the Parcelable wrapper in the same package reads and
 * writes them directly.
 */
@Parcel
public class PromoVotingResponse {

    protected String votingName;
    protected PromoVoting voting;
    protected PromoBanner banner;

    public PromoBanner getBanner() {
        return banner;
    }

    public PromoVoting getVoting() {
        return voting;
    }

    public String getVotingName() {
        return votingName;
    }

    public void setBanner(PromoBanner banner) {
        this.banner = banner;
    }

    public void setVoting(PromoVoting voting) {
        this.voting = voting;
    }

    public void setVotingName(String votingName) {
        this.votingName = votingName;
    }
}
