package com.renleria.tntclub.screens.songs.voting;

import com.renleria.tntclub.screens.promo_voting.PromoVotingPresenter;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;

/** The song contest voting: a promo voting read as a plain PromoVotingResponse. */
public class SongsPresenter extends PromoVotingPresenter<PromoVotingResponse> {

    public SongsPresenter() {
        super(PromoVotingResponse.class);
    }
}
