package com.renleria.tntclub.screens.voting.adapter.adapter_model;

/** A row of the voting list: its view type, the image it shows (for preloading) and a stable id. */
public abstract class VotingAdapterModel {

    private final VotingViewType type;

    protected VotingAdapterModel(VotingViewType type) {
        this.type = type;
    }

    public final VotingViewType getType() {
        return type;
    }

    public abstract String getImageId();

    public abstract long getItemId();
}
