/*
 * Row model for the voting header. It carries the voting and the banner so the header holder can
 * style itself and hide its border when the banner is placed at the top.
 */
package com.renleria.tntclub.screens.voting.adapter.adapter_model;

import com.renleria.tntclub.domain.voting.models.Banner;
import com.renleria.tntclub.domain.voting.models.Voting;

public final class HeaderAdapterModel extends VotingAdapterModel {

    private Voting voting;
    private Banner banner;

    public Voting getVoting() {
        return voting;
    }

    public Banner getBanner() {
        return banner;
    }

    public HeaderAdapterModel(Voting voting, Banner banner) {
        super(VotingViewType.HEADER_TYPE);
        this.voting = voting;
        this.banner = banner;
    }

    @Override
    public String getImageId() {
        return voting == null ? null : voting.getImage();
    }

    @Override
    public long getItemId() {
        // A fixed negative id keeps the single header row stable across rebuilds.
        return -102;
    }


}
