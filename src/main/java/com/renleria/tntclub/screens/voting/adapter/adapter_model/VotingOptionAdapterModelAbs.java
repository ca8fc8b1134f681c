/*
 * A row built on one VotingOption: the option supplies the preload image and the stable item id.
 * The loading flag is the row's only mutable state.
 */
package com.renleria.tntclub.screens.voting.adapter.adapter_model;

import com.renleria.tntclub.domain.voting.models.VotingOption;

/** A row of one voting option; loading is set while a vote is being sent. */
public abstract class VotingOptionAdapterModelAbs extends VotingAdapterModel {

    private final VotingOption votingOption;
    /**
     * False until setLoading is called.
     */
    private boolean loading;

    protected VotingOptionAdapterModelAbs(VotingViewType type, VotingOption votingOption) {
        super(type);
        this.votingOption = votingOption;
    }

    public final VotingOption getVotingOption() {
        return votingOption;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final String getImageId() {
        return votingOption.getImage();
    }

    @Override
    public final long getItemId() {
        // Rows are told apart by option id, so two options with the same id would share one
        // identity.
        return votingOption.getId();
    }
}
