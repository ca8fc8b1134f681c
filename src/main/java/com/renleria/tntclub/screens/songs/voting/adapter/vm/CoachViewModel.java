/*
 * Holds one coach's name and avatar URL as a coach-typed row model of the voting list.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.vm;

import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;

/** A coach row of the song contest: name and photo. */
public final class CoachViewModel extends BasePromoVotingModel {

    private final String name;
    private final String avatarUrl;

    public CoachViewModel(String name, String avatarUrl) {
        // The row key is "Coach_" plus the name (name "X" gives "Coach_X"), so two coaches with
        // the same name share a key.
        super(PromoVotingViewType.VOTING_COACH_TYPE, "Coach_" + name);
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getImageId() {
        return avatarUrl;
    }
}
