/*
 * Shows the header row of the songs voting list, built from the PromoVoting carried in a
 * HeaderPromoVotingModel. bind stores that voting in a field. It then sets the optional header
 * image, the HTML description and the rules button label. The rules click listener set in the
 * constructor reads the stored voting later to open its rules URL in a web screen. A separate
 * click handler posts an event on the default EventBus.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.promo_voting.PromoVotingGlideHelper;
import com.renleria.tntclub.screens.promo_voting.adapter.model.impl.HeaderPromoVotingModel;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.songs.core.SongsEvents;
import com.renleria.tntclub.screens.web.WebNavigator;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class SongsHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.header_image_view)
    AspectRatioImageView headerImageView;
    @BindView(R.id.description_text_view)
    TextView descriptionTextView;
    @BindView(R.id.rules_button)
    Button rulesButton;

    private PromoVoting voting;
    private PromoVotingGlideHelper glideHelper;

    OpenWebViewMovementMethod openWebViewMovementMethod;

    public SongsHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.songs_header_view_holder);
        // The listener is attached once per holder but reads the voting field at click time, so it
        // always uses the voting from the latest bind. It opens nothing when the rules URL is
        // empty or there is no context.
        rulesButton.setOnClickListener((view) -> {
            if (!TextUtils.checkIfTextIsEmpty(voting.getRulesUrl()) && itemView.getContext() != null) {
                WebNavigator.openWebActivity(itemView.getContext(), voting.getRulesUrl());
            }
        });

        glideHelper = PromoVotingGlideHelper.getInstance();
        descriptionTextView.setMovementMethod(openWebViewMovementMethod);
    }

    @Override
    public void bind(Object object) {
        HeaderPromoVotingModel headerPromoVotingModel = (HeaderPromoVotingModel) object;
        super.bind(headerPromoVotingModel);
        this.voting = headerPromoVotingModel.getVoting();

        // With an empty image string, the image view is set to GONE and no load is started.
        // Otherwise the aspect ratio is applied before the load, so the view is sized to the
        // image's ratio.
        if (!TextUtils.checkIfTextIsEmpty(voting.getImage())) {
            headerImageView.setAspectRatio(voting.getImageAspectRatio());
            glideHelper.loadVotingHeader(headerImageView, voting.getImage());
            headerImageView.setVisibility(View.VISIBLE);
        } else {
            headerImageView.setVisibility(View.GONE);
        }

        TextUtils.bindTextViewAsHtml(voting.getText(), descriptionTextView);

        // An empty button text from the voting falls back to the songs_rules string resource, so
        // the button never shows blank.
        if (!TextUtils.checkIfTextIsEmpty(voting.getButtonText())) {
            rulesButton.setText(voting.getButtonText());
        } else {
            rulesButton.setText(R.string.songs_rules);
        }
    }

    /**
     * Posts an OnEpicaClickEvent on the default EventBus. The holder does not know who handles it.
     */
    @OnClick
    void onEpicaButtonClick() {
        EventBus.getDefault().post(new SongsEvents.OnEpicaClickEvent());
    }

    @Override
    public void unbind() {
        // Cancels the header image load so a recycled holder does not show a stale header.
        glideHelper.getGlideRequests().clear(headerImageView);
    }
}
