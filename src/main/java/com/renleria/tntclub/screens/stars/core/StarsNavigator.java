/*
 * Builds the intents that open a star's page, its photo viewer, its video list and a single video,
 * and starts them from a fragment. The page and the single video both go to StarDetailActivity,
 * told apart by the extra they carry. The photo viewer and the video list are built with Henson
 * builders.
 */
package com.renleria.tntclub.screens.stars.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;
import com.renleria.tntclub.screens.stars.detail.StarDetailActivity;
import com.renleria.tntclub.utils.Henson;

/**
 * Opens the star screens: a star's page, its photos, all its videos and one video.
 */
public final class StarsNavigator {
    /**
     * getStarDetailIntent stores the star id under this key. openStarVideo's intent carries only a
     * "StarVideo" extra and no id under it.
     */
    private static final String STAR_ID_KEY = "StarId";

    private StarsNavigator() {
    }

    public static Intent getStarDetailIntent(Context context, long starId) {
        return new Intent(context, StarDetailActivity.class).putExtra(STAR_ID_KEY, starId);
    }

    public static void openStarsDetailActivity(Fragment fragment, long starId) {
        // requireContext throws when the fragment is not attached, so every open method here must
        // be called while it is added.
        fragment.startActivity(getStarDetailIntent(fragment.requireContext(), starId));
    }

    /**
     * selectedPosition is the only extra sent; the viewer receives no photos through the intent.
     */
    public static void openStarPhotos(Fragment fragment, int selectedPosition) {
        fragment.startActivity(Henson.with(fragment.requireContext())
                .gotoStarsDetailPhotoActivity()
                .selectedPosition(selectedPosition)
                .build());
    }

    public static void openStarAllVideo(Fragment fragment, long starId) {
        fragment.startActivity(Henson.with(fragment.requireContext())
                .gotoStarDetailAllVideoActivity()
                .personId(starId)
                .build());
    }

    /**
     * The whole video object travels as a Serializable extra, which StarDetailVideoAttachment
     * implements.
     */
    public static void openStarVideo(Fragment fragment, StarDetailVideoAttachment video) {
        fragment.startActivity(new Intent(fragment.requireContext(), StarDetailActivity.class).putExtra("StarVideo", video));
    }
}
