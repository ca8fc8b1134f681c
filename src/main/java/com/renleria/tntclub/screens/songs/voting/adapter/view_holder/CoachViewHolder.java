/*
 * Shows one coach row, with an avatar loaded through the shared PromoVotingGlideHelper and a name
 * taken from a CoachViewModel. bind must receive a CoachViewModel, and unbind cancels the avatar
 * load when the row is recycled.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.ui.SquareImageView;
import com.renleria.tntclub.screens.promo_voting.PromoVotingGlideHelper;
import com.renleria.tntclub.screens.promo_voting.PromoVotingImageResizer;
import com.renleria.tntclub.screens.songs.voting.adapter.vm.CoachViewModel;

public class CoachViewHolder extends BaseViewHolder {
    @BindView(R.id.coach_avatar)
    SquareImageView coachAvatar;
    @BindView(R.id.coach_name)
    TextView coachName;
    private PromoVotingGlideHelper glideHelper = PromoVotingGlideHelper.getInstance();

    public CoachViewHolder(ViewGroup parent) {
        super(parent, R.layout.songs_coach_view_holder);
    }

    @Override
    public void bind(Object object) {
        CoachViewModel vm = (CoachViewModel) object;
        // The cast comes first, so an item of another type throws ClassCastException before the
        // base bind or any image load runs.
        super.bind(vm);
        glideHelper.getLoadVotingIconRequest(vm.getAvatarUrl())
                .transform(new RoundedCorners(PromoVotingImageResizer.getVotingIconSize()))
                .into(coachAvatar);
        coachName.setText(vm.getName());
    }

    @Override
    public void unbind() {
        // Clearing the Glide target stops a pending avatar load from landing in a recycled row
        // that now shows another coach.
        glideHelper.getGlideRequests().clear(coachAvatar);
    }
}
