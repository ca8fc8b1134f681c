package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** An empty cell of the song contest's option rows. */
public class EmptyVotingOptionViewHolder extends BaseViewHolder {

    public EmptyVotingOptionViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
    }
}
