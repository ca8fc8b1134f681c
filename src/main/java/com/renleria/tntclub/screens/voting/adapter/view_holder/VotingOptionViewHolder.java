/*
 * Shows one voting option card in a list: image, title, vote percentage with a progress bar, and a
 * vote button whose text, colour, enabled state and visibility depend on the option, its voting
 * and optional colour settings. bind first restores default visibilities and button colours. The
 * voting status, the colour settings and the option's active or selected state then override them
 * in that order, and a three-dot loading spinner is shown or hidden behind the button last. A tap
 * posts an OnVotingClickEvent on the default EventBus with the last bound option, if any.
 * setAnimateLoading makes only the next bind fade the button, and unbind cancels the image load
 * and drops the colour settings.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.voting.models.AndroidConfigData;
import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.domain.voting.models.VotingOption;
import com.renleria.tntclub.screens.voting.VotingEvents;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingOptionAdapterModel;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VotingOptionViewHolder extends BaseViewHolder implements AnimatableVotingOption {

    /**
     * Button fill while the button is disabled, used for inactive and already-selected options.
     */
    private int disabledColor = 0xFFE8E8E8;
    /**
     * Button text colour paired with disabledColor in the same two states.
     */
    private int disableColorText = 0xFF696969;

    @BindView(R.id.voting_option_image_view)
    ImageView voteMemberImageView;
    @BindView(R.id.voting_name_text_view)
    TextView voteMemberNameTextView;
    @BindView(R.id.vote_member_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.vote_member_percentage_text_view)
    TextView percentageTextView;
    @BindView(R.id.vote_member_vote_button)
    Button voteButton;
    @BindView(R.id.button_layout)
    FrameLayout buttonLayout;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindColor(R.color.color_accent)
    int accentColor;

    @Inject
    ResourceUtils resourceUtils;

    private VotingGlideHelper glideHelper;

    /**
     * Last successfully bound option, read by the click handler, so it stays null until bind
     * receives a VotingOptionAdapterModel that has an option.
     */
    private VotingOption votingOption;
    /**
     * Colour overrides taken from the voting. The value survives binds whose voting has no
     * configData, and only unbind resets it.
     */
    private AndroidConfigData configData;
    /**
     * One-shot flag: setAnimateLoading sets it and the end of every bind clears it, so only the
     * bind right after the call fades the button.
     */
    private boolean animateLoading;
    /**
     * Rounded button background created once; bind only changes its colour rather than building a
     * new drawable each time.
     */
    private GradientDrawable buttonBg;

    /**
     * The base constructor inflates the layout, and the view fields must be bound by then, because
     * the listener and margin code below use them.
     */
    public VotingOptionViewHolder(ViewGroup parent, VotingGlideHelper votingGlideHelper) {
        super(parent, R.layout.voting_option_view_holder);
        this.glideHelper = votingGlideHelper;

        voteButton.setOnClickListener(view -> onVotingOptionClick(VotingOptionViewHolder.this));

        int screenWidth = ViewUtils.getScreenWidth();
        int screenHeight = ViewUtils.getScreenHeight();

        // on small screens the button layout gets an extra bottom margin
        int minSize = Math.min(screenWidth, screenHeight);
        // Example: a 1080x1920 screen gives minSize 1080 and no margin, 480x800 gives 4 dp, and
        // 540x960 gives 8 dp.
        int margin = 0;
        if (minSize <= 480) {
            margin = ViewUtils.dpToPx(4);
        } else if (minSize <= 540) {
            margin = ViewUtils.dpToPx(8);
        }

        // Layout params are touched only when a margin applies, so larger screens keep the
        // layout's own margin.
        if (margin != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) buttonLayout.getLayoutParams();
            layoutParams.bottomMargin = margin;
        }

        buttonBg = new GradientDrawable();
        buttonBg.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.button_round_radius));
        voteButton.setBackground(buttonBg);
    }

    /**
     * Takes the holder and reads its option at tap time, so a recycled holder posts the option
     * bound most recently, not one captured when the listener was set.
     */
    private static void onVotingOptionClick(VotingOptionViewHolder holder) {
        if (holder.votingOption != null) {
            EventBus.getDefault().post(new VotingEvents.OnVotingClickEvent(holder.votingOption));
        }
    }

    /**
     * The argument must be a VotingAdapterModel or the cast in super.bind throws. Any other
     * subtype returns early after that call and leaves the views as they were.
     */
    @Override
    public final void bind(Object votingAdapterModel) {
        super.bind((VotingAdapterModel) votingAdapterModel);

        VotingOptionAdapterModel model = null;
        VotingOption votingOption = null;
        Voting voting = null;
        if (votingAdapterModel instanceof VotingOptionAdapterModel) {
            model = (VotingOptionAdapterModel) votingAdapterModel;

            votingOption = model.getVotingOption();
            voting = model.getVoting();
            // configData is replaced only when the voting carries settings; otherwise the previous
            // value stays.
            if (voting.configData != null)
                configData = voting.configData.getAndroidConfigData();
        }
        // From here on model and voting are non-null, because votingOption is only set inside the
        // branch that assigns both.
        if (votingOption == null) {
            return;
        }

        this.votingOption = votingOption;

        glideHelper.loadVotingIcon(voteMemberImageView, this.votingOption.getImage());

        if (this.votingOption.getTitle() != null) {
            voteMemberNameTextView.setText(this.votingOption.getTitle());
        }

        //голоса в процентах
        String percentageString = String.format(LocaleUtils.getRusLocale(), "%.2f %%", this.votingOption.getPercent());

        percentageTextView.setText(percentageString);

        // Example: percent 33.456 shows "33.46 %" (decimal separator per the locale from
        // LocaleUtils) and progress 33 after rounding.
        progressBar.setProgress(Math.round(this.votingOption.getPercent()));

        percentageTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Defaults are restored on every bind because the holder is reused, and an earlier bind
        // may have hidden views or greyed the button.
        voteButton.setVisibility(View.VISIBLE);

        buttonBg.setColor(accentColor);
        voteButton.setTextColor(Color.WHITE);

        //отображение, в зависимоти от статуса
        if (voting.getStatus() != null) {

            // NOTHING hides results and button, VOTE hides only the results, RESULTS hides only
            // the button, and VOTEANDRESULTS or any other value keeps the defaults.
            switch (voting.getStatus()) {
                case "NOTHING":
                    percentageTextView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    voteButton.setVisibility(View.GONE);
                    break;
                case "VOTE":
                    percentageTextView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case "RESULTS":
                    //TODO здесь показываются результаты в процентах
                    voteButton.setVisibility(View.GONE);
                    break;
                case "VOTEANDRESULTS":
                    //TODO здесь показываются результаты в процентах
                    break;
            }
        }

        // Each colour string goes to Color.parseColor, which throws IllegalArgumentException on an
        // unknown format. A button colour replaces the rounded button background with a plain
        // colour.
        if (configData != null) {
            String buttonColor = configData.getVoteOptionButtonColor();
            if (buttonColor != null) {
                @ColorInt int color = Color.parseColor(buttonColor);
                voteButton.setBackgroundColor(color);
            }

            String bgColor = configData.getCardViewBackgroundColor();
            if (bgColor != null) {
                @ColorInt int color = Color.parseColor(bgColor);
                cardView.setCardBackgroundColor(color);
            }

            String textColor = configData.getCardViewTextColor();
            if (textColor != null) {
                @ColorInt int color = Color.parseColor(textColor);
                voteMemberNameTextView.setTextColor(color);
                percentageTextView.setTextColor(color);
            }
        }

        // The option state is applied after status and colours so it wins. For example, an
        // inactive option shows its disabled button even when status NOTHING hid it.
        if (!this.votingOption.isActive()) {

            percentageTextView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            voteButton.setText((this.votingOption.isMale() ? R.string.voting_gone_male : R.string.voting_gone_female));
            voteButton.setEnabled(false);
            voteButton.setVisibility(View.VISIBLE);

            buttonBg.setColor(disabledColor);
            voteButton.setTextColor(disableColorText);


        } else if (this.votingOption.isSelected()) {
            // For a selected option the button shows the vote-count text, stays disabled and uses
            // the grey fill.
            voteButton.setText(R.string.voting_vote_count);
            voteButton.setEnabled(false);

            buttonBg.setColor(disabledColor);
            voteButton.setTextColor(disableColorText);

            // With a configured button colour, the filled background becomes a transparent
            // bordered drawable. This needs resourceUtils to be injected before any bind.
            if (this.configData != null && this.configData.getVoteOptionButtonColor() != null) {
                @ColorInt int color = resourceUtils.getColor(android.R.color.transparent);
                buttonBg.setColor(color);
                voteButton.setBackgroundColor(color);
                voteButton.setBackground(resourceUtils.getDrawable(R.drawable.default_transparent_border_button_bg));
            }
        } else {
            // If the option is neither inactive nor selected, the button is enabled only when the
            // voting allows voting; otherwise it is hidden.
            if (voting.isCanVote()) {

                TextUtils.bindTextView(voting.getVoteButtonText(), getContext().getString(R.string.voting_vote), voteButton);
                voteButton.setEnabled(true);
            } else {
                voteButton.setVisibility(View.GONE);
            }
        }

        // model cannot be null here; see the early return above.
        boolean isLoading = model.isLoading();

        // Cancels any running fade and removes its listener first, so an earlier fade-in's end
        // callback cannot clear the spinner set below.
        voteButton.animate().cancel();
        voteButton.animate().setListener(null);

        if (isLoading) {
            // While loading, a ThreeBounce spinner in the accent colour is the button layout's
            // background and the button goes transparent over it.
            SpriteContainer drawable = new ThreeBounce();
            buttonLayout.setBackground(drawable);
            drawable.setColor(itemView.getResources().getColor(R.color.color_accent));
            drawable.start();
            if (animateLoading) {
                voteButton.animate().alpha(0).setDuration(300).start();
            } else {
                voteButton.setAlpha(0);
            }
        } else {
            // When loading ends, the spinner is removed only after the fade-in ends or is
            // cancelled, so it stays visible while the button returns.
            if (animateLoading) {
                voteButton.animate()
                        .alpha(1)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                buttonLayout.setBackground(null);
                                voteButton.animate().setListener(null);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                buttonLayout.setBackground(null);
                                voteButton.animate().setListener(null);
                            }
                        }).start();
            } else {
                // Without animation, the spinner goes and the button is opaque at once.
                buttonLayout.setBackground(null);
                voteButton.setAlpha(1);
            }

        }

        // Consumes the flag so later binds, for example while scrolling, switch instantly.
        animateLoading = false;
    }

    /**
     * Cancels the image request for this ImageView so a late load cannot land on a recycled
     * holder. Clearing configData stops the next voting from inheriting these colours.
     */
    @Override
    public final void unbind() {
        glideHelper.getGlideRequests().clear(voteMemberImageView);
        configData = null;
    }

    /**
     * Call before the adapter rebinds this holder for a loading change to get a 300 ms fade
     * instead of an instant switch.
     */
    @Override
    public final void setAnimateLoading() {
        animateLoading = true;
    }
}
