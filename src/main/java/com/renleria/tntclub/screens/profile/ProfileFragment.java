/*
 * Shows the profile screen as a list backed by ProfileAdapter and driven by ProfilePresenter. When
 * the view is created it builds the adapter and asks the presenter for the menu rows and the
 * stored profile, and on every resume it reloads the profile from the network. The presenter
 * reports back through the ProfileView methods, which fill the adapter, toggle the progress dialog
 * and show alerts. List taps and avatar choices arrive as event-bus events, and their handlers
 * open the web, loyalty or user-data screens, start the camera or gallery, or delete the avatar.
 * Crop results come back through handleImage and go to the presenter for upload.
 */
package com.renleria.tntclub.screens.profile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.screens.main_screen.MainActivity;
import com.renleria.tntclub.screens.profile.adapter.ProfileAdapter;
import com.renleria.tntclub.screens.profile.adapter.ProfileItem;
import com.renleria.tntclub.screens.profile.my_data.MyDataActivity;
import com.renleria.tntclub.screens.web.WebNavigator;
import com.renleria.tntclub.ui.ErrorAlert;
import com.renleria.tntclub.ui.MaterialProgressDialog;
import com.renleria.tntclub.utils.DialogUtils;
import com.renleria.tntclub.utils.Henson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * Set by ProfileFragment__MemberInjector from the scope; the fragment never creates it itself.
     */
    ProfilePresenter presenter;

    /**
     * Assigned by ProfileFragment_ViewBinding from R.id.recycler_view and set back to null on
     * unbind.
     */
    RecyclerView recyclerView;

    private ProfileAdapter adapter;

    private MaterialProgressDialog materialProgressDialog;

    @Override
    protected int getFragmentLayout() {
        return R.layout.profile_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initRecycler so that any later presenter call to showLoading or
        // hideLoading finds a dialog to act on.
        materialProgressDialog = MaterialProgressDialog.getInstance(getActivity());
        initRecycler();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the list jumps back to the top and the adapter's scroll
        // state is reset. All rows are then rebound so they lay out again for the new
        // configuration.
        recyclerView.scrollTo(0, 0);
        adapter.resetScroll();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume so that changes made on other screens show up.
        // The presenter ignores this call while an earlier load is still running.
        getPresenter().loadUserProfile();
    }

    private void initRecycler() {
        adapter = new ProfileAdapter();
        recyclerView.setAdapter(adapter);
        // Turns off item animations, so rows update in place when the adapter is refreshed.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Every scroll callback is passed to the adapter, whatever the values of dx and
                // dy.
                adapter.onScrolled();
            }
        });
        // The adapter must already be attached, because both presenter calls can push data into it
        // right away through setProfileItems and setUserProfile.
        getPresenter().getProfileItems();
        getPresenter().getUserProfile();
    }

    @Override
    protected void handleImage(CropImage.ActivityResult result) {
        // Passes the crop result straight to the presenter, which uploads it as the new avatar.
        getPresenter().handleImage(result);
    }

    @Override
    public void setUserProfile(UserProfileResponse userProfileResponse) {
        adapter.setUserProfile(userProfileResponse);
        // The drawer is reloaded only when the host is MainActivity, so the drawer reflects the
        // new profile; under any other host only the list is updated.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).reloadDrawer();
        }
    }

    @Override
    public void setProfileItems(List<ProfileItem> profileItems) {
        adapter.setProfileItems(profileItems);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item counts as handled.
        if (item == null) {
            return true;
        }
        // Only the exit action does any work; every item, including unknown ones, returns true.
        if (item.getItemId() == R.id.action_exit) {
            getPresenter().doLogout();
        }
        return true;
    }

    @Subscribe
    public void onProfileItemClickEvent(ProfileEvents$OnProfileItemClickEvent event) {
        ProfileItem profileItem = event.getProfileItem();
        // Action ids come from ProfilePresenter.getProfileItems. Any id other than 0, 1 or 2 falls
        // through the switch and does nothing.
        switch (profileItem.getActionId()) {
            // open the item's url in the web screen
            case 0:
                // A null, empty or whitespace-only url is skipped, so an action-0 row with no url
                // does nothing when tapped.
                if (profileItem.getUrl() != null && !profileItem.getUrl().trim().isEmpty()) {
                    WebNavigator.openWebActivity(getContext(), profileItem.getUrl());
                }
                break;

            // loyalty screen
            case 2:
                // Passes the row's url to the loyalty screen without the blank check that case 0
                // applies.
                startActivity(Henson.with(getContext()).gotoLoyaltyActivity().url(event.getProfileItem().getUrl()).build());
                break;

            // user data screen
            case 1:
                startActivity(new Intent(getContext(), MyDataActivity.class));
                break;
        }
    }

    @Subscribe
    public void onCameraAvatarClickEvent(ProfileEvents$OnCameraAvatarClickEvent event) {
        PhotoLoadingHandler.launchCamera(this);
    }

    @Subscribe
    public void onGalleryAvatarClickEvent(ProfileEvents$OnGalleryAvatarClickEvent event) {
        PhotoLoadingHandler.launchGallery(this);
    }

    @Subscribe
    public void onAvatarDeleteClickEvent(ProfileEvents$OnAvatarDeleteClickEvent event) {
        getPresenter().deleteAvatar();
    }

    @Override
    protected int getMenuId() {
        return R.menu.profile_menu;
    }

    @Override
    public String getFragmentTag() {
        return "ProfileFragment";
    }

    @Override
    protected String getAnalyticScreenName() {
        return "profile";
    }

    @Override
    public boolean isBelowStatusBar() {
        return true;
    }

    @Override
    public ProfilePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showErrorAlert(Throwable e, ErrorAlert.OnUpdateClickListener listener) {
        // Shows the network alert with its retry listener, then hides the progress dialog so a
        // failed request does not leave the dialog spinning.
        DialogUtils.showNetworkAlert(getContext(), e, listener);
        hideLoading();
    }

    @Override
    public void showPhotoToLarge() {
        // Only shows the message. On this path the presenter hides the progress dialog itself
        // before calling here.
        DialogUtils.showMessageDialog(getContext(), getString(R.string.photo_to_large_error));
    }

    @Override
    public void showLoading() {
        materialProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        materialProgressDialog.dismiss();
    }
}
