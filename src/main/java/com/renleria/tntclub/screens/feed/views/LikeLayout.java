/*
 * Shows a heart icon beside a like counter held in a two-view TextSwitcher. `init` reads optional
 * XML attributes, each with a default: colours, liked and unliked icons, the soul animation flag,
 * icon size, counter text size and counter visibility. It pushes these into the heart view and
 * both counter views. `animateLike` plays the heart animation and slides the new count in.
 * `setLike` shows a state at once. Both call `setTextSwitcherAnimation` first, because it sets the
 * animations and recolours the outgoing and incoming text views before the text is replaced.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFrameLayout;

public class LikeLayout extends BaseFrameLayout {

    /**
     * Counter text colour in the liked state; it comes from the like_color resource unless the
     * like_color attribute overrides it.
     */
    private int likeColor;
    /**
     * Counter text colour in the unliked state; the default is opaque light grey unless the
     * dislike_color attribute overrides it.
     */
    private int dislikeColor;

    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.heart_like_view)
    HeartLikeView heartLikeView;

    @BindView(R.id.like_text_switcher)
    TextSwitcher likeTextSwitcher;

    /**
     * Mode codes for `setTextSwitcherAnimation`: the first two animate the switch, and the last
     * two only recolour the views for a state set without animation.
     */
    private int DISLIKE_ANIMATION = 0;
    private int LIKE_ANIMATION = 1;

    private int NO_ANIMATION_LIKED = 2;
    private int NO_ANIMATION_DISLIKED = 3;

    /**
     * Read from the like_counter_visible attribute. When false, the counter is hidden with GONE,
     * so it also takes no space in the layout.
     */
    private boolean likeCounterVisible = true;

    public LikeLayout(Context context) {
        super(context);
        init(null);
    }

    public LikeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LikeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected final int getResourceId() {
        return R.layout.feed_like_layout;
    }

    /**
     * Dereferences the bound child views right away, so they must already be set when the
     * superclass constructor returns.
     */
    private void init(@Nullable AttributeSet attrs) {
        dislikeColor = 0xffCACACA;
        likeColor = getResources().getColor(R.color.like_color);

        int likeIcon = R.drawable.ic_like_red;
        int dislikeIcon = R.drawable.ic_like;
        boolean hasSoul = true;

        // A value of -1 means the attribute was absent; the checks below then keep the size from
        // the layout file.
        int likeIconWidth = -1;
        int likeIconHeight = -1;
        int likeCounterTextSize = -1;

        if (attrs != null) {
            // Each default above stands unless its attribute is present.
            TypedArray styleAttributes = getContext().getTheme().obtainStyledAttributes(attrs, com.renleria.tntclub.R.styleable.LikeLayout, 0, 0);

            if (styleAttributes.hasValue(R.styleable.LikeLayout_dislike_color)) {
                dislikeColor = styleAttributes.getColor(R.styleable.LikeLayout_dislike_color, dislikeColor);
            }
            if (styleAttributes.hasValue(R.styleable.LikeLayout_like_color)) {
                likeColor = styleAttributes.getColor(R.styleable.LikeLayout_like_color, likeColor);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_animate_soul)) {
                hasSoul = styleAttributes.getBoolean(R.styleable.LikeLayout_animate_soul, true);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_liked_icon)) {
                likeIcon = styleAttributes.getResourceId(R.styleable.LikeLayout_liked_icon, R.drawable.ic_like_red);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_dislike_icon)) {
                dislikeIcon = styleAttributes.getResourceId(R.styleable.LikeLayout_dislike_icon, R.drawable.ic_like);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_like_width)) {
                likeIconWidth = styleAttributes.getDimensionPixelSize(R.styleable.LikeLayout_like_width, -1);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_like_height)) {
                likeIconHeight = styleAttributes.getDimensionPixelSize(R.styleable.LikeLayout_like_height, -1);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_like_text_size)) {
                likeCounterTextSize = styleAttributes.getDimensionPixelSize(R.styleable.LikeLayout_like_text_size, -1);
            }

            if (styleAttributes.hasValue(R.styleable.LikeLayout_like_counter_visible)) {
                likeCounterVisible = styleAttributes.getBoolean(R.styleable.LikeLayout_like_counter_visible, true);
            }

            styleAttributes.recycle();
        }

        // `setFactory` makes the switcher build both of its child views now, so `getNextView` and
        // `getCurrentView` below return views. That is why this must run before the text-size
        // step.
        likeTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // The view is inflated with the switcher as parent but not attached (false), so it
                // gets suitable layout params; the switcher adds the view itself.
                return inflater.inflate(R.layout.like_count_text_view, likeTextSwitcher, false);
            }
        });

        heartLikeView.setDislikeResId(dislikeIcon);
        heartLikeView.setLikeResId(likeIcon);
        heartLikeView.setAnimateSoul(hasSoul);

        // The icon is resized only when both the width and the height attributes are given; a
        // single one is ignored.
        if (likeIconWidth >= 0 && likeIconHeight >= 0) {
            heartLikeView.getLayoutParams().width = likeIconWidth;
            heartLikeView.getLayoutParams().height = likeIconHeight;
            heartLikeView.requestLayout();
        }

        if (!likeCounterVisible) {
            likeTextSwitcher.setVisibility(GONE);
        }

        // The size is applied in pixels to both child views, because the switcher alternates
        // between them and either may show the next count.
        if (likeCounterTextSize >= 0) {
            ((TextView) likeTextSwitcher.getNextView()).setTextSize(TypedValue.COMPLEX_UNIT_PX, likeCounterTextSize);
            ((TextView) likeTextSwitcher.getCurrentView()).setTextSize(TypedValue.COMPLEX_UNIT_PX, likeCounterTextSize);
        }
    }

    /**
     * Sets the in/out animations and colours both views. Example: for LIKE_ANIMATION the current
     * (outgoing) view is grey and the next (incoming) view takes likeColor. For NO_ANIMATION_LIKED
     * the current view, which `setCurrentText` then fills, takes likeColor.
     */
    private void setTextSwitcherAnimation(int animationId) {
        int currentTextColor;
        int nextTextColor;
        if (animationId == LIKE_ANIMATION) {
            likeTextSwitcher.setInAnimation(getContext(), R.anim.enter_from_top);
            likeTextSwitcher.setOutAnimation(getContext(), R.anim.exit_to_bottom);
            currentTextColor = dislikeColor;
            nextTextColor = likeColor;
        } else if (animationId == DISLIKE_ANIMATION) {
            likeTextSwitcher.setInAnimation(getContext(), R.anim.enter_from_bottom);
            likeTextSwitcher.setOutAnimation(getContext(), R.anim.exit_to_top);
            currentTextColor = likeColor;
            nextTextColor = dislikeColor;
        } else {
            // With null animations, the switch in `setLike` shows no transition.
            likeTextSwitcher.setInAnimation(null);
            likeTextSwitcher.setOutAnimation(null);
            if (animationId == NO_ANIMATION_DISLIKED) {
                currentTextColor = dislikeColor;
                nextTextColor = likeColor;
            } else {
                currentTextColor = likeColor;
                nextTextColor = dislikeColor;
            }
        }

        ((TextView) likeTextSwitcher.getNextView()).setTextColor(nextTextColor);
        ((TextView) likeTextSwitcher.getCurrentView()).setTextColor(currentTextColor);
    }

    public final boolean isLiked() {
        return heartLikeView.isLiked();
    }

    /**
     * Count text enters from the top on a like and from the bottom on an unlike. The animations
     * are set before `setText`, because `setText` fills the next view and starts the switch at
     * once.
     */
    public final void animateLike(boolean liked, int likeCount) {
        heartLikeView.animateLike(liked);
        if (liked) {
            setTextSwitcherAnimation(LIKE_ANIMATION);
        } else {
            setTextSwitcherAnimation(DISLIKE_ANIMATION);
        }
        likeTextSwitcher.setText(String.valueOf(likeCount));
    }

    /**
     * Used to show a state without animation. `setCurrentText` writes into the view already shown,
     * whose colour was just set for the given state.
     */
    public void setLike(boolean liked, int likeCount) {
        if (liked) {
            setTextSwitcherAnimation(NO_ANIMATION_LIKED);
            likeTextSwitcher.setCurrentText(String.valueOf(likeCount));
        } else {
            setTextSwitcherAnimation(NO_ANIMATION_DISLIKED);
            likeTextSwitcher.setCurrentText(String.valueOf(likeCount));
        }
        heartLikeView.setLiked(liked);
    }
}
