/*
 * Shows one action row's icon and title, and posts the bound ProfileItem on the default EventBus
 * when the row is tapped.
 */
package com.renleria.tntclub.screens.profile.adapter.view_holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.profile.ProfileEvents$OnProfileItemClickEvent;
import com.renleria.tntclub.screens.profile.adapter.ProfileItem;
import com.renleria.tntclub.utils.ImageUtils;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class ProfileActionViewHolder extends BaseViewHolder<ProfileItem> {
    /**
     * Package-private so the view binding class can assign it.
     */
    ImageView iconImageView;
    TextView titleTextView;

    public ProfileActionViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_action_view_holder);
        // The listener is set once but reads model at tap time, so a recycled holder posts the
        // item it holds at that moment. Taps are ignored while model is null.
        itemView.setOnClickListener(v -> {
            if (model != null) {
                EventBus.getDefault().post(new ProfileEvents$OnProfileItemClickEvent(model));
            }
        });
    }

    @Override
    public void bind(ProfileItem model) {
        super.bind(model);
        ImageUtils.bindImageViewFromRes(model.getIconRes(), iconImageView);
        TextUtils.bindTextView(model.getTitle(), titleTextView);
    }

}
