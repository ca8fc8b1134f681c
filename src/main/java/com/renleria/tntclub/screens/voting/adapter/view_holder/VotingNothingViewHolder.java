/*
 * Shows one voting option in the nothing or finished state: its icon and title on a card whose
 * background and text colours may come from the Android config. The config is captured at
 * construction and read on every bind. unbind clears both the pending icon load and the config.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.voting.models.AndroidConfigData;
import com.renleria.tntclub.domain.voting.models.VotingOption;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingNothingAdapterModel;
import com.renleria.tntclub.utils.TextUtils;

public class VotingNothingViewHolder extends BaseViewHolder {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.voting_option_image_view)
    ImageView votingOptionImageView;
    @BindView(R.id.voting_name_text_view)
    protected TextView votingNameTextView;

    private VotingGlideHelper glideHelper;
    private AndroidConfigData configData;

    public VotingNothingViewHolder(ViewGroup viewGroup, VotingGlideHelper glideHelper, AndroidConfigData configData) {
        super(viewGroup, R.layout.voting_nothing_view_holder);

        this.glideHelper = glideHelper;

        // A null config leaves the field null, so binds skip the colour overrides.
        if (configData != null) {
            this.configData = configData;
        }
    }

    @Override
    public final void bind(Object adapterModel) {
        VotingAdapterModel model = (VotingAdapterModel) adapterModel;
        super.bind(model);

        // For a model of another type, nothing is bound here beyond the base bind.
        if (model instanceof VotingNothingAdapterModel) {
            VotingOption votingOption = ((VotingNothingAdapterModel) model).getVotingOption();

            if (votingOption != null) {
                glideHelper.loadVotingIcon(votingOptionImageView, votingOption.getImage());
                TextUtils.bindTextView(votingOption.getTitle(), votingNameTextView);
            }

            if (configData != null) {
                String cardViewBackgroundColor = configData.getCardViewBackgroundColor();
                if (cardViewBackgroundColor != null) {
                    // An unparseable colour string makes parseColor throw, and this method has no
                    // fallback for it.
                    int color = Color.parseColor(cardViewBackgroundColor);
                    cardView.setCardBackgroundColor(color);
                }
                String cardViewTextColor = configData.getCardViewTextColor();
                if (cardViewTextColor != null) {
                    int color = Color.parseColor(cardViewTextColor);
                    votingNameTextView.setTextColor(color);
                }
            }
        }
    }

    @Override
    public final void unbind() {
        glideHelper.getGlideRequests().clear(votingOptionImageView);
        // Only the constructor sets the config, so later binds of this holder skip the colour
        // overrides.
        this.configData = null;
    }

}
