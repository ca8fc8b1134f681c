/*
 * Backs the profile RecyclerView with one list that always starts with a header item and, after
 * setProfileItems, ends with a footer. setUserProfile updates the header's data in place, and
 * setProfileItems replaces the rows in between. Each row's view type is its ProfileViewType
 * ordinal, which onCreateViewHolder turns back into a holder. The header holder created last is
 * kept so that outside scroll calls can be forwarded to it.
 */
package com.renleria.tntclub.screens.profile.adapter;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.screens.profile.adapter.view_holder.ProfileActionViewHolder;
import com.renleria.tntclub.screens.profile.adapter.view_holder.ProfileFooterViewHolder;
import com.renleria.tntclub.screens.profile.adapter.view_holder.ProfileHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends BaseAdapter<ProfileItem> {

    /**
     * Most recently created header holder. It is null until the first header row is created, so
     * the scroll methods do nothing before then.
     */
    private ProfileHeaderViewHolder profileHeaderViewHolder;
    private ArrayList<ProfileItem> profileItems = new ArrayList<>();

    public ProfileAdapter() {
        profileItems.add(new HeaderProfileItem());
    }

    /**
     * Relies on index 0 being the HeaderProfileItem added in the constructor, which
     * setProfileItems never removes. Only row 0 is redrawn.
     */
    public void setUserProfile(UserProfileResponse userProfile) {
        ((HeaderProfileItem) profileItems.get(0)).setUserProfileResponse(userProfile);
        notifyItemChanged(0);
    }

    public void setProfileItems(List<ProfileItem> profileItems) {
        // The old footer is cleared along with the old rows, so a fresh footer is appended each
        // time. For example, header+3+footer (size 5) given 2 items becomes header+2+footer (size
        // 4).
        if (this.profileItems.size() > 1) {
            // keep the header, drop everything after it
            this.profileItems.subList(1, this.profileItems.size()).clear();
        }

        this.profileItems.addAll(profileItems);

        this.profileItems.add(new ProfileItem(ProfileViewType.FOOTER_TYPE));
        notifyDataSetChanged();
    }

    public void onScrolled() {
        if (profileHeaderViewHolder != null) {
            profileHeaderViewHolder.onScrolled();
        }
    }

    public void resetScroll() {
        if (profileHeaderViewHolder != null) {
            profileHeaderViewHolder.resetScroll();

        }

    }

    @Override
    public int getItemViewType(int position) {
        return profileItems.get(position).getProfileViewType().ordinal();
    }

    @Override
    public BaseViewHolder<ProfileItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inverts the ordinal returned by getItemViewType. AD_TYPE rows reuse the action holder.
        ProfileViewType profileViewType = ProfileViewType.values()[viewType];
        switch (profileViewType) {
            case HEADER_TYPE:
                profileHeaderViewHolder = new ProfileHeaderViewHolder(parent);
                return profileHeaderViewHolder;
            case ACTION_TYPE:
                return new ProfileActionViewHolder(parent);
            case AD_TYPE:
                return new ProfileActionViewHolder(parent);
            case FOOTER_TYPE:
                return new ProfileFooterViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ProfileItem> holder, int position) {
        holder.bind(profileItems.get(position));
    }

    @Override
    public int getItemCount() {
        return profileItems.size();
    }
}
