/*
 * Draws the voting header: a finished overlay, a border, a background colour with a fading
 * gradient, a logo sized to the screen width, the title, an HTML description and a rules button
 * that opens the rules URL in a web screen. bind reads the Voting and Banner from a
 * HeaderAdapterModel. When the voting is null it changes nothing, so earlier styling stays in
 * place. Colours are parsed from strings on the voting and fall back to fixed defaults when
 * parsing fails. The rounded button background is created once per holder, and each bind only
 * recolours it.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.voting.models.AndroidConfigData;
import com.renleria.tntclub.domain.voting.models.Banner;
import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.screens.voting.VotingBorderView;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.HeaderAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingAdapterModel;
import com.renleria.tntclub.screens.web.WebNavigator;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;

public class VotingHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.border_view)
    protected VotingBorderView borderView;
    @BindView(R.id.root_view)
    protected RelativeLayout rootView;
    @BindView(R.id.logo_image_view)
    protected ImageView logoImageView;

    @BindView(R.id.gradient_view)
    protected View gradientView;

    @BindView(R.id.rules_button)
    protected Button rulesButton;
    @BindView(R.id.title_text_view)
    protected TextView titleTextView;
    @BindView(R.id.description_text_view)
    protected TextView descriptionTextView;
    @BindView(R.id.voting_over_image_view)
    protected ImageView votingOverImageView;

    private Voting voting;

    private GradientDrawable buttonDrawable;
    private VotingGlideHelper glideHelper;

    public VotingHeaderViewHolder(ViewGroup viewGroup, VotingGlideHelper glideHelper) {
        super(viewGroup, R.layout.voting_header_view_holder);

        // The click reads the voting stored by the latest bind, so a tap before any bind does
        // nothing.
        rulesButton.setOnClickListener(v -> onRulesClick(this));

        this.glideHelper = glideHelper;

        // One drawable per holder; bind changes only its colour.
        this.buttonDrawable = new GradientDrawable();
        this.buttonDrawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.button_round_radius));
        rulesButton.setBackground(buttonDrawable);
    }

    @Override
    public final void bind(Object adapterModel) {
        VotingAdapterModel model = (VotingAdapterModel) adapterModel;
        super.bind(adapterModel);

        // Only header models may be bound here; any other model fails this cast.
        HeaderAdapterModel headerAdapterModel = (HeaderAdapterModel) model;
        this.voting = headerAdapterModel.getVoting();

        Banner banner = headerAdapterModel.getBanner();

        if (this.voting != null) {

            // The finished overlay shows only for status FINISH.
            votingOverImageView.setVisibility(ObjectUtils.equals(this.voting.getStatus(), "FINISH") ? View.VISIBLE : View.GONE);

            // A top banner hides the border completely; with no banner, or a banner elsewhere, the
            // border shows.
            boolean topVoting = banner != null && "top".equals(banner.getPosition());
            if (topVoting) {
                borderView.setVisibility(View.GONE);
            } else {
                borderView.setVisibility(View.VISIBLE);
            }

            if (this.voting.configData != null) {
                AndroidConfigData androidConfigData = this.voting.configData.getAndroidConfigData();

                // With config present, a true header-border flag always shows the border.
                // Otherwise a border that is not GONE becomes INVISIBLE and keeps its space.
                // Example: no top banner and flag false gives INVISIBLE, while a top banner and
                // flag false stays GONE.
                if (androidConfigData != null) {
                    if (androidConfigData.isHeaderBorderVisible() != null && androidConfigData.isHeaderBorderVisible()) {
                        borderView.setVisibility(View.VISIBLE);
                    } else if (borderView.getVisibility() != View.GONE) {
                        borderView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            int bgColor;
            try {
                // Any parse failure, including a null or malformed string, falls back to the fixed
                // default colour.
                bgColor = Color.parseColor(this.voting.getBackgroundColor());
            } catch (Exception e) {
                bgColor = Color.parseColor("#ff8fc8f3");
            }

            rootView.setBackgroundColor(bgColor);

            // With alphaFactor 0, the middle gradient stop is the background colour at alpha 0.
            // For example, bgColor 0xFF112233 gives dColor 0x00112233, so the gradient fades from
            // solid background at the bottom to transparent.
            float alphaFactor = 0f;
            int alpha = Color.alpha(bgColor);

            int dColor = Color.argb(Math.round(alpha * alphaFactor), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{bgColor, dColor, Color.TRANSPARENT});
            gradientDrawable.setGradientRadius(90f);
            gradientView.setBackground(gradientDrawable);

            if (!TextUtils.checkIfTextIsEmpty(this.voting.getImage())) {
                // The height is the screen width divided by the image aspect ratio, truncated to
                // an int; a 1080 px screen and a ratio of 2.0 give 540 px.
                logoImageView.getLayoutParams().height = (int) (ViewUtils.getScreenWidth() / this.voting.getImageAspectRatio());
                logoImageView.requestLayout();
                glideHelper.loadVotingHeader(logoImageView, this.voting.getImage());
            } else {
                // With no image the logo collapses to zero height and takes no space.
                logoImageView.getLayoutParams().height = 0;
                logoImageView.requestLayout();
            }

            TextUtils.bindTextView(this.voting.getTitle(), titleTextView);
            TextUtils.bindTextViewAsHtml(this.voting.getText(), descriptionTextView);

            rulesButton.setVisibility(View.VISIBLE);

            // 0 means no colour. A failed parse leaves 0, and a parsed fully transparent black,
            // which is also 0, is likewise replaced by the default.
            int colorValue = 0;
            try {
                colorValue = Color.parseColor(voting.getButtonColor());
            } catch (Exception e) {
            }

            buttonDrawable.setColor(colorValue == 0 ? Color.parseColor("#ff7bb1df") : colorValue);

            int textColor = 0;
            try {
                textColor = Color.parseColor(this.voting.getTextColor());
            } catch (Exception e) {
            }
            // When no text colour parses, the title and description keep the colour they already
            // have.
            if (textColor != 0) {
                titleTextView.setTextColor(textColor);
                descriptionTextView.setTextColor(textColor);
            }

            // A null or blank button text falls back to the voting_here string resource.
            if (voting.getButtonText() == null || voting.getButtonText().trim().isEmpty()) {
                rulesButton.setText(R.string.voting_here);
            } else {
                rulesButton.setText(voting.getButtonText());
            }
        }
    }

    @Override
    public final void unbind() {
        // Cancels any pending logo load so a recycled holder does not receive an old image.
        glideHelper.getGlideRequests().clear(logoImageView);
    }

    public static void onRulesClick(VotingHeaderViewHolder votingHeaderViewHolder) {
        // The tap needs a voting from bind and a non-blank rules URL; otherwise it is ignored.
        if (votingHeaderViewHolder.voting != null && votingHeaderViewHolder.voting.getRulesUrl() != null && !votingHeaderViewHolder.voting.getRulesUrl().trim().isEmpty()) {
            if (votingHeaderViewHolder.itemView.getContext() != null) {
                WebNavigator.openWebActivity(votingHeaderViewHolder.itemView.getContext(), votingHeaderViewHolder.voting.getRulesUrl());
            }
        }
    }

}
