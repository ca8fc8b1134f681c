/*
 * Renders a partner post's redirect button and, when it is tapped, opens the post's button link
 * through the injected TntNavigator. The label comes from the post's button text, with a default
 * string resource handed to TextUtils alongside it. navigator is filled in by the member injector,
 * not by the constructor.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.utils.TextUtils;

import javax.inject.Inject;

public class FeedPartnerButtonViewHolder extends BaseViewHolder {
    @BindView(R.id.redirect_button)
    Button redirectButton;

    public FeedPartnerButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_partner_button_view_holder);
    }

    @OnClick(R.id.redirect_button)
    public void onRedirectButtonClick() {
        // A tap before bind finds no model and does nothing.
        if (model != null) {
            navigator.openViewActivity(((BaseFeedViewModel) model).getApiPost().getButtonLink());
        }
    }

    @Inject
    TntNavigator navigator;

    @Override
    public void bind(Object object) {
        BaseFeedViewModel feedPost = (BaseFeedViewModel) object;
        super.bind(feedPost);

        TextUtils.bindTextView(feedPost.getApiPost().getButtonText(), TextUtils.getString(R.string.feed_partner_button_default_text), redirectButton);
    }

}
