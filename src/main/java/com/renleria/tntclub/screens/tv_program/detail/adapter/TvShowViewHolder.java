/*
 * Row view for one TV show. bind sets each child view's alpha from whether the show is over,
 * chooses the bell icon from the subscribed and current flags, loads the image with Glide, and
 * fills the text fields. A bell tap is passed to TvProgramDayFragment.onClick with the show's id
 * and flags, and the presenter decides what happens next. unbind cancels the image load when the
 * row is recycled.
 */
package com.renleria.tntclub.screens.tv_program.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.renleria.repository.tvprogram.models.TvShowModel;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.tv_program.detail.TvProgramDayFragment;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.utils.TextUtils;

public class TvShowViewHolder extends BaseViewHolder{

    private TvProgramDayAdapter.TvShowClickListener listener;

    @BindView(R.id.date_text_view) TextView dateTextView;
    @BindView(R.id.avatar_image_view) AspectRatioImageView avatarImageView;
    @BindView(R.id.title_text_view) TextView titleTextView;
    @BindView(R.id.subtitle_text_view) TextView subtitleTextView;
    @BindView(R.id.type_text_view) TextView typeTextView;
    @BindView(R.id.ivShowSubscribeSign) AppCompatImageButton subscribeIcon;

    @BindView(R.id.vFirstShowSign) FrameLayout firstShowSign;

    public TvShowViewHolder(ViewGroup parent,
                            TvProgramDayAdapter.TvShowClickListener listener) {
        super(parent, R.layout.tv_show_view_holder);
        // AspectRatioImageView is given 1.5625 as its aspect ratio.
        avatarImageView.setAspectRatio(1.5625f);
        this.listener = listener;
    }

    @Override
    public final void bind(Object model) {
        // The cast runs before super.bind, so a model of the wrong type fails with
        // ClassCastException before any base binding.
        TvShowModel tvShowModel = (TvShowModel) model;

        super.bind(model);

        // A finished show dims every element to 0.3. Otherwise the image and title are opaque, the
        // subtitle and type are at 0.81, and the date is at 0.5.
        avatarImageView.setAlpha(tvShowModel.isOver() ? 0.3f : 1f);
        titleTextView.setAlpha(tvShowModel.isOver() ? 0.3f : 1f);
        subtitleTextView.setAlpha(tvShowModel.isOver() ? 0.3f : 0.81f);
        typeTextView.setAlpha(tvShowModel.isOver() ? 0.3f : 0.81f);
        dateTextView.setAlpha(!tvShowModel.isOver() ? 0.5f : 0.3f);
        // Finished shows hide the bell, so they cannot be clicked for subscription.
        subscribeIcon.setVisibility(tvShowModel.isOver() ? View.GONE : View.VISIBLE);

        if (tvShowModel.isSubscribed()) {
            subscribeIcon.setBackgroundResource(R.drawable.ic_bell_show_subscribed);
        } else {
            subscribeIcon.setBackgroundResource(R.drawable.ic_bell);
        }

        // This runs after the subscription branch, so for the current show ic_current_show
        // replaces whichever bell icon was just set.
        if (tvShowModel.isCurrent()) {
            firstShowSign.setVisibility(View.VISIBLE);
            subscribeIcon.setBackgroundResource(R.drawable.ic_current_show);
        } else {
            firstShowSign.setVisibility(View.GONE);
        }

        // The lambda keeps the model object and reads its id and flags at click time, so it sees
        // any setSubscribed change made through the fragment's subscribeVideo.
        subscribeIcon.setOnClickListener(view -> {
            String id = tvShowModel.getId();
            Boolean isCurrent = tvShowModel.isCurrent();
            Boolean isSubscribed = tvShowModel.isSubscribed();
            ((TvProgramDayFragment) listener).onClick(id, isCurrent, isSubscribed);
        });

        TextUtils.bindTextView(tvShowModel.getStartTime(), dateTextView);

        FeedGlideHelper.getInstance().getGlideRequests()
                .load(tvShowModel.getImage())
                .transform(new RoundedCorners(5))
                .transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder().build()))
                .into(avatarImageView);
        String firstTitle = tvShowModel.getFirstTitle();
        // Turns HTML line breaks into real newlines; a null title is passed on as null.
        firstTitle = firstTitle != null ? firstTitle.replace("<br>", "\n") : firstTitle;
        TextUtils.bindTextView(firstTitle, titleTextView);
        TextUtils.bindTextView(tvShowModel.getSecondTitle(), subtitleTextView);
        TextUtils.bindTextView(tvShowModel.getType(), typeTextView);
        // The row flagged by the adapter as last gets a plain white background, and every other
        // row gets tv_episode_bg.
        itemView.setBackgroundResource(tvShowModel.isLast() ? R.color.white_color : R.drawable.tv_episode_bg);
    }

    @Override
    public final void unbind() {
        // Clearing the Glide target cancels a pending load, so a recycled row does not later show
        // the previous show's image.
        FeedGlideHelper.getInstance().getGlideRequests().clear(avatarImageView);
    }
}
