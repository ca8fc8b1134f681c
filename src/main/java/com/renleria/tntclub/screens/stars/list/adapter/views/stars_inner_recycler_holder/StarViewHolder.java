/*
 * Shows one star in the horizontal list: a square avatar, a name on at most two lines, an optional
 * role line and a like heart. The card width comes from the screen width and orientation and is
 * checked both on creation and on every bind, so a recycled holder resizes after rotation. Tapping
 * the heart toggles its animation locally; tapping the card posts the star's id on the default
 * EventBus.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views.stars_inner_recycler_holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.views.HeartLikeView;
import com.renleria.tntclub.screens.stars.core.StarsEvents.OnStarClickEvent;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;
import com.renleria.tntclub.screens.stars.core.StarsImageResizer;
import com.renleria.tntclub.screens.stars.list.adapter.StarModel;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

class StarViewHolder extends BaseViewHolder<StarModel> {
  ViewGroup rootView;
  ImageView imageView;
  ViewGroup likeLayout;
  HeartLikeView heartLikeView;
  TextView nameTextView;
  TextView roleTextView;

  /**
   * Last applied card width; it starts at 0, so the first check applies a width for any nonzero
   * screen width.
   */
  private float holderWidth;

  public StarViewHolder(ViewGroup parent) {
    super(parent, R.layout.star_view_holder);

    checkForNewWidth();

    likeLayout.setOnClickListener(v -> {
      heartLikeView.animateLike(!heartLikeView.isLiked());

      // Scales the heart from half size to full around its centre, bouncing over 500 ms.
      ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      animation.setDuration(500);
      animation.setInterpolator(new BounceInterpolator());

      heartLikeView.startAnimation(animation);
    });

    itemView.setOnClickListener(v -> {
      EventBus.getDefault().post(new OnStarClickEvent(model.getStarItem().getId()));
    });
  }

  @Override
  public void bind(StarModel model) {
    super.bind(model);

    checkForNewWidth();

    int avatarSize = StarsImageResizer.getListAvatarSize();
    String iconLink = StarsImageResizer.getAvatarIcon(model.getStarItem().getAvatar(), avatarSize);
    StarsGlideHelper.getInstance().getStarListIconRequest(iconLink, avatarSize, 1)
        .into(imageView);

        // Example: "Ann Lee Ray" splits into 3 parts, so two lines are allowed, and only the first
        // space becomes a line break, giving "Ann" above "Lee Ray".
        int nameSplitCount = model.getStarItem().getName().split(" ").length;
        nameTextView.setMaxLines(nameSplitCount > 1 ? 2 : 1);
        TextUtils.bindTextView(model.getStarItem().getName().replaceFirst(" ", "\n"), nameTextView);
        if (!TextUtils.checkIfTextIsEmpty(model.getStarItem().getNameInProject())) {
          roleTextView.setVisibility(View.VISIBLE);
          TextUtils.bindTextView(model.getStarItem().getNameInProject(), roleTextView);
        } else {
          roleTextView.setVisibility(View.GONE);
        }
      }

  @Override
  public void unbind() {
    super.unbind();

    // Cancels any pending avatar load, so a recycled holder does not later receive an old image.
    StarsGlideHelper.getInstance().getGlideRequests().clear(imageView);
  }

  private void checkForNewWidth() {
    float screenWidth = ViewUtils.getScreenWidth();
    // Portrait screens and tablets fit about 3.28 cards across; landscape phones fit about 6.28.
    float widthCoef = (ViewUtils.isPortrait() || ViewUtils.isTablet())
                          ? 3.28f
                          : 6.28f;
    // Example: a 1080 px portrait screen gives 1080 / 3.28 ≈ 329 px per card.
    float newWidth = screenWidth / widthCoef;

    if (newWidth != holderWidth) {
      holderWidth = newWidth;

      rootView.getLayoutParams().width = (int) holderWidth;

      // The like area is square, a quarter of the card wide, with padding a quarter of its own
      // side: for a 329.27 px card that is 82 px with 20 px padding.
      float likeLayoutWidth = holderWidth / 4f;
      likeLayout.getLayoutParams().width = (int) likeLayoutWidth;
      likeLayout.getLayoutParams().height = (int) likeLayoutWidth;
      int padding = (int) (likeLayoutWidth / 4);
      likeLayout.setPadding(padding, padding, padding, padding);
    }
  }
}
