/*
 * Shows one option's result as a read-only card: image, title, percentage text and progress bar,
 * with optional card background and text colours. The colour settings come once from the
 * constructor, not from each bound model. unbind drops the image request and those settings.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.voting.models.AndroidConfigData;
import com.renleria.tntclub.domain.voting.models.VotingOption;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingResultAdapterModel;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;

public class VotingResultViewHolder extends BaseViewHolder {

    @BindView(R.id.voting_option_image_view)
    ImageView votingOptionImageView;
    @BindView(R.id.voting_name_text_view)
    TextView votingNameTextView;
    @BindView(R.id.vote_member_percentage_text_view)
    TextView percentageTextView;
    @BindView(R.id.vote_member_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.card_view)
    CardView cardView;

    private VotingGlideHelper glideHelper;
    private AndroidConfigData configData;

    /**
     * configData stays null when none is passed. Only this constructor sets it, so once unbind
     * clears it, later binds of this holder skip the colour overrides.
     */
    public VotingResultViewHolder(ViewGroup parent, VotingGlideHelper votingGlideHelper, AndroidConfigData configData) {
        super(parent, R.layout.voting_result_view_holder);
        this.glideHelper = votingGlideHelper;

        if (configData != null) {
            this.configData = configData;
        }
    }

    /**
     * The argument must be a VotingAdapterModel or the cast in super.bind throws. Anything other
     * than a VotingResultAdapterModel with an option returns early and leaves the views unchanged.
     */
    @Override
    public final void bind(Object votingAdapterModel) {
        super.bind((VotingAdapterModel) votingAdapterModel);

        VotingResultAdapterModel model = null;

        VotingOption votingOption = null;
        if (votingAdapterModel instanceof VotingResultAdapterModel) {
            model = (VotingResultAdapterModel) votingAdapterModel;
            votingOption = model.getVotingOption();
        }
        if (votingOption == null) {
            return;
        }

        glideHelper.loadVotingIcon(votingOptionImageView, votingOption.getImage());

        TextUtils.bindTextView(votingOption.getTitle(), votingNameTextView);

        //голоса в процентах
        String percentageString = String.format(LocaleUtils.getRusLocale(), "%.2f %%", votingOption.getPercent());

        TextUtils.bindTextView(percentageString, percentageTextView);

        // Example: percent 12.5 gives the text "12.50 %" (locale decimal separator) and progress
        // 13, since Math.round rounds halves up.
        progressBar.setProgress(Math.round(votingOption.getPercent()));

        // Colours are strings for Color.parseColor, which throws IllegalArgumentException on an
        // unparsable value. A null entry leaves that colour as it is.
        if (configData != null) {
            String bgColor = configData.getCardViewBackgroundColor();
            if (bgColor != null) {
                @ColorInt int color = Color.parseColor(bgColor);
                cardView.setCardBackgroundColor(color);
            }

            String textColor = configData.getCardViewTextColor();
            if (textColor != null) {
                @ColorInt int color = Color.parseColor(textColor);
                votingNameTextView.setTextColor(color);
                percentageTextView.setTextColor(color);
            }
        }
    }

    /**
     * Cancels the pending image load so it cannot reach the reused ImageView.
     */
    @Override
    public final void unbind() {
        glideHelper.getGlideRequests().clear(votingOptionImageView);
        configData = null;
    }
}
