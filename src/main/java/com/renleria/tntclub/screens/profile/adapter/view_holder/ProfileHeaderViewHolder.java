/*
 * Drives the profile list header: it installs the toolbar as the activity's action bar, shows the
 * user's name and avatar, offers an avatar menu and shifts the background for a parallax effect.
 * Construction sets up the background cap, the toolbar and the avatar click once. bind fills the
 * name and avatar from a HeaderProfileItem, and the adapter calls onScrolled and resetScroll. Menu
 * choices and the toolbar navigation tap are posted as events on the default EventBus rather than
 * handled here.
 */
package com.renleria.tntclub.screens.profile.adapter.view_holder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.core.profile.AvatarGlideHelper;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.renleria.tntclub.screens.profile.ProfileEvents$OnAvatarDeleteClickEvent;
import com.renleria.tntclub.screens.profile.ProfileEvents$OnCameraAvatarClickEvent;
import com.renleria.tntclub.screens.profile.ProfileEvents$OnGalleryAvatarClickEvent;
import com.renleria.tntclub.screens.profile.adapter.HeaderProfileItem;
import com.renleria.tntclub.screens.profile.adapter.ProfileItem;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.VersionUtils;
import com.renleria.tntclub.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class ProfileHeaderViewHolder extends BaseViewHolder<ProfileItem> {

    ProfileRepository profileRepository;

    Toolbar toolbar;
    FrameLayout bgImageViewHolder;
    ImageView bgImageView;
    ImageView profileImageView;
    TextView nameTextView;
    TextView statusTextView;
    View dividerView;

    View loadingSpinner;

    /**
     * Last rect.top applied by onScrolled, kept so repeated values can be skipped; resetScroll
     * sets it back to 0.
     */
    private int lastTopValueAssigned = 0;
    private AvatarGlideHelper avatarGlideHelper = AvatarGlideHelper.getInstance();

    public ProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_header_view_holder);
        // All three steps use view fields, so the views must be bound by the time the base
        // constructor returns.
        setOrientation();
        initToolbar();
        initAvatarClick();
    }

    private void initToolbar() {
        if (VersionUtils.isLollipopOrAbove()) {
            // On Lollipop and above, top padding equal to the status bar height places the toolbar
            // content below the status bar.
            toolbar.setPadding(0, ViewUtils.getStatusBarHeight(), 0, 0);
        }

        // Outside a BaseActivity the toolbar gets no action bar role, title, icon or navigation
        // listener.
        if (getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            baseActivity.setSupportActionBar(toolbar);
            baseActivity.setTitle(R.string.profile);
            toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);

            toolbar.setNavigationOnClickListener(v ->
                    EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent())
            );
        }
    }

    private void initAvatarClick() {
        profileImageView.setOnClickListener(v -> {
            // A new popup is built on every tap, so the delete option reflects the avatar at that
            // moment.
            final PopupMenu popup = new PopupMenu(itemView.getContext(),
                    profileImageView,
                    0,
                    0,
                    R.style.ProfilePopup);

            popup.getMenuInflater().inflate(R.menu.profile_image_menu, popup.getMenu());

            //проверяем, есть ли какая то аватарка
            //если да, показываем удалить
            String avatar = profileRepository.getUserAvatar();
            // An avatar that is null, empty or only whitespace counts as none. It is read from the
            // repository, not from the bound response.
            if (avatar == null || avatar.trim().isEmpty()) {
                popup.getMenu().removeItem(R.id.profile_delete_avatar);
            }

            popup.setOnMenuItemClickListener(item -> {
                if (item != null) {
                    Object event = null;
                    // Ids outside the three known items leave event null, so nothing is posted.
                    switch (item.getItemId()) {
                        case R.id.profile_from_gallery:
                            event = new ProfileEvents$OnGalleryAvatarClickEvent();
                            break;
                        case R.id.profile_from_camera:
                            event = new ProfileEvents$OnCameraAvatarClickEvent();
                            break;
                        case R.id.profile_delete_avatar:
                            event = new ProfileEvents$OnAvatarDeleteClickEvent();
                            break;
                    }
                    if (event != null) {
                        EventBus.getDefault().post(event);
                    }
                }

                // Returning true marks every click as handled, whether or not an event was posted.
                return true;
            });

            popup.show();
        });
    }

    @Override
    public void bind(ProfileItem model) {
        super.bind(model);

        HeaderProfileItem headerProfileItem = null;
        if (model instanceof HeaderProfileItem) {
            headerProfileItem = (HeaderProfileItem) model;
        }

        // Non-header items, and a header without profile data, return early and leave the views as
        // previously bound.
        if (headerProfileItem == null) {
            return;
        }

        UserProfileResponse userProfileResponse = headerProfileItem.getUserProfileResponse();

        if (userProfileResponse == null) {
            return;
        }

        TextUtils.bindTextView(userProfileResponse.getDisplayName(), nameTextView);

        String imageUrl = userProfileResponse.getAvatar();

        // The spinner is shown before the load starts and hidden by either callback, so it clears
        // on both success and failure.
        loadingSpinner.setVisibility(View.VISIBLE);
        avatarGlideHelper.loadAvatar(profileImageView, imageUrl, R.drawable.profile_no_avatar, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Hiding is posted to the spinner's queue so it runs on the UI thread. Returning
                // false lets Glide continue its default handling of the result.
                loadingSpinner.post(() -> loadingSpinner.setVisibility(View.GONE));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingSpinner.post(() -> loadingSpinner.setVisibility(View.GONE));
                return false;
            }
        });
    }

    /**
     * rect.top is how many pixels of the header's top are off screen, and the background moves by
     * half of that. For example, top 200 places it at y=100, so it scrolls at half speed.
     */
    public void onScrolled() {
        Rect rect = new Rect();
        itemView.getLocalVisibleRect(rect);

        // Unchanged or negative offsets are skipped, so setY runs only on real movement.
        if (lastTopValueAssigned == rect.top) {
            return;
        }

        if (rect.top < 0) {
            return;
        }

        lastTopValueAssigned = rect.top;
        bgImageViewHolder.setY(lastTopValueAssigned / 2f);
    }

    /**
     * Puts the background back at y=0 and reapplies the height cap, which can differ after a
     * rotation.
     */
    public void resetScroll() {
        lastTopValueAssigned = 0;
        bgImageViewHolder.setY(0);
        if (itemView.getContext() == null) {
            return;
        }
        setOrientation();
    }

    /**
     * Portrait leaves the background unbounded, while landscape caps it at status bar plus action
     * bar plus 116dp. For example, 72 + 168 + 348 = 588 px at density 3.
     */
    private void setOrientation() {
        int desiredHeight;
        if (ViewUtils.isPortrait()) {
            desiredHeight = Integer.MAX_VALUE;
        } else {
            desiredHeight = ViewUtils.getStatusBarHeight() + ViewUtils.getActionBarHeight() + ViewUtils.dpToPx(116);
        }

        bgImageView.setMaxHeight(desiredHeight);
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the Glide request on the avatar view stops a pending load from landing in a
        // recycled holder.
        avatarGlideHelper.getGlideRequests().clear(profileImageView);
    }
}
