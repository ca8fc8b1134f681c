/*
 * Feed post header showing the author's round profile image, name, post date and an icon for the
 * post's social network. Every constructor runs init, which inflates the layout, injects the view
 * and text helpers from the application scope, binds the views, and applies default padding and
 * text colors. bind fills the views from a BaseFeedViewModel and keeps the FeedGlideHelper so that
 * unbind can later cancel the profile image load. changeMetricsForStars is an optional later step
 * that shifts the padding and margins to line up with a larger project image.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.thtclub.R;
import com.renleria.tntclub.common.TextUtils;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import javax.inject.Inject;

import toothpick.Scope;
import toothpick.Toothpick;

public class HeaderFeedView extends ConstraintLayout {

    /**
     * Compared with the post's social type using String.equals, so only these exact lowercase
     * values get an icon.
     */
    private static final String INSTAGRAM = "instagram";
    private static final String FACEBOOK = "facebook";
    private static final String VK = "vkontakte";
    private static final String YOUTUBE = "youtube";

    @BindView(R.id.profileImageView)
    ImageView profileImageView;

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.postTimeTextView)
    TextView postTimeTextView;

    @BindView(R.id.socialIconImageView)
    ImageView socialIconImageView;

    @Inject
    ViewUtilsKt viewUtils;

    @Inject
    TextUtils textUtils;

    /**
     * Zero means the color is not set; init then fills in the defaults.
     */
    private int nameTextColor;
    private int dateTextColor;

    /**
     * Stored by bind and read by unbind, so unbind does nothing before the first bind.
     */
    private FeedGlideHelper feedGlideHelper;

    public HeaderFeedView(Context context) {
        super(context);
        init();
    }

    public HeaderFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected final void init() {
        inflate(getContext(), R.layout.feed_header_view, this);

        Scope appScope = Toothpick.openScope("ApplicationScope");

        Toothpick.inject(this, appScope);

        // Binding has to come after inflate and injection, because the padding below uses
        // viewUtils and the color calls need the bound text views.
        ButterKnife.bind(this, this);

        // 10 dp of horizontal padding and 7 dp of vertical padding, converted to pixels for the
        // current screen density.
        int defaultPadding = viewUtils.dpToPx(10);
        int verticalDefaultPadding = viewUtils.dpToPx(7);

        setPadding(
                defaultPadding,
                verticalDefaultPadding,
                defaultPadding,
                verticalDefaultPadding
        );

        // init runs inside the constructor before any setter can be called, so both fields are
        // still 0 here and the defaults always apply; the setters override them later.
        if (nameTextColor == 0) {
            nameTextColor = getResources().getColor(R.color.star_detail_name_color);
        }

        if (dateTextColor == 0) {
            dateTextColor = Color.BLACK;
        }

        nameTextView.setTextColor(nameTextColor);
        postTimeTextView.setTextColor(dateTextColor);
    }

    public final void bind(BaseFeedViewModel feedViewModel, FeedGlideHelper feedGlideHelper) {
        this.feedGlideHelper = feedGlideHelper;

        MainFeedPost feedPost = feedViewModel.getApiPost();

        // With a header, the first image model supplies the profile image, so the list must then
        // be non-empty. Without a header, the image and name are not touched and keep whatever an
        // earlier bind set.
        if (feedPost.getHeader() != null) {
            FeedImageModel feedImageModel = feedViewModel.getFeedImageModels().get(0);

            feedImageModel
                    .getGlideRequestBuilder()
                    .into(profileImageView);

            textUtils.setText(nameTextView, feedPost.getHeader().getTitle());
        }

        textUtils.setDate(postTimeTextView, feedPost.getDate());

        // 0 means no icon; a null or unrecognized social type leaves it at 0.
        @DrawableRes int socialIconRes = 0;
        if (feedPost.getSocialType() != null) {
            switch (feedPost.getSocialType()) {
                case YOUTUBE:
                    socialIconRes = R.drawable.ic_youtube;
                    break;
                case INSTAGRAM:
                    socialIconRes = R.drawable.ic_instagram;
                    break;
                case FACEBOOK:
                    socialIconRes = R.drawable.ic_facebook;
                    break;
                case VK:
                    socialIconRes = R.drawable.ic_vk;
                    break;
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the other views do
        // not move.
        if (socialIconRes == 0) {
            socialIconImageView.setVisibility(View.INVISIBLE);
        } else {
            socialIconImageView.setVisibility(View.VISIBLE);
            socialIconImageView.setImageResource(socialIconRes);
        }
    }

    public final void unbind() {

        // Clearing the Glide request cancels any pending load into profileImageView and releases
        // what it showed.
        if (feedGlideHelper != null) {
            feedGlideHelper.getGlideRequests().clear(profileImageView);
        }
    }

    /**
     * Stores the color and applies it at once if the view is already bound.
     */
    public void setNameTextColor(int nameTextColor) {
        this.nameTextColor = nameTextColor;

        if (nameTextView != null) {
            nameTextView.setTextColor(nameTextColor);
        }
    }

    public void setDateTextColor(int dateTextColor) {
        this.dateTextColor = dateTextColor;

        if (postTimeTextView != null) {
            postTimeTextView.setTextColor(dateTextColor);
        }
    }

    /**
     * Adds half of the size difference between the project image and the profile image. For
     * example, with 48 px and 40 px the addition is 4, so the left padding becomes the project
     * padding plus 4 and the image's right margin becomes the text side padding plus 4.
     */
    public final void changeMetricsForStars() {
        int projectLeftPadding = getResources().getDimensionPixelSize(R.dimen.stars_project_left_padding);

        int projectImageSize = getResources().getDimensionPixelSize(R.dimen.stars_project_image_size);
        int profileImageSize = getResources().getDimensionPixelSize(R.dimen.feed_round_header_image_size);

        int addition = (projectImageSize - profileImageSize) / 2;

        int newLeftPadding = projectLeftPadding + addition;

        setPadding(newLeftPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());

        int projectTextSideMargins = getResources().getDimensionPixelSize(R.dimen.stars_project_text_side_padding);

        LayoutParams layoutParams = (LayoutParams) profileImageView.getLayoutParams();
        layoutParams.rightMargin = projectTextSideMargins + addition;

        // The layout params were changed in place, so requestLayout is needed for the new margin
        // to take effect.
        profileImageView.requestLayout();

        // Drops the left padding of both text views and keeps their other sides.
        nameTextView.setPadding(0, nameTextView.getPaddingTop(), nameTextView.getPaddingRight(), nameTextView.getPaddingBottom());
        postTimeTextView.setPadding(0, postTimeTextView.getPaddingTop(), postTimeTextView.getPaddingRight(), postTimeTextView.getPaddingBottom());

    }
}
