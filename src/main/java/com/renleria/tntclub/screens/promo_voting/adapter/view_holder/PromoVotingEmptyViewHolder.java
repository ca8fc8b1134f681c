package com.renleria.tntclub.screens.promo_voting.adapter.view_holder;

import android.content.Context;
import android.view.View;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** The blank row of a promo voting list. */
public class PromoVotingEmptyViewHolder extends BaseViewHolder {

    public PromoVotingEmptyViewHolder(Context context) {
        super(new View(context));
    }
}
