package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.content.Context;
import android.view.View;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** The blank first row of the voting list. */
public class VotingEmptyViewHolder extends BaseViewHolder {

    public VotingEmptyViewHolder(Context context) {
        super(new View(context));
    }
}
