package com.renleria.tntclub.screens.voting.adapter.adapter_model;

/** The blank first row of the voting list. */
public final class EmptyModel extends VotingAdapterModel {

    public EmptyModel() {
        super(VotingViewType.EMPTY_TYPE);
    }

    @Override
    public String getImageId() {
        return null;
    }

    @Override
    public long getItemId() {
        return -101;
    }
}
