/*
 * Static state that links a feed list to the photo detail screen. openFeedPhotoDetailActivity
 * stores the adapter position and weak references to the source image views, then starts the
 * activity for a result. clearSharedImageViews makes any views still alive visible again and
 * resets both fields. The fields are shared statics, so opening a second screen replaces the first
 * one's state.
 */
package com.renleria.tntclub.screens.photo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PhotoDetailNavigator {

    public static int adapterPosition = -1;

    /**
     * Weak references so that holding the source views here does not keep them, or their fragment,
     * from being collected.
     */
    public static ArrayList<WeakReference<ImageView>> imageViews;

    public static void clearSharedImageViews() {
        if (imageViews != null) {
            for (WeakReference<ImageView> ref : imageViews) {
                if (ref.get() != null) {
                    ref.get().setVisibility(View.VISIBLE);
                }
            }
        }
        imageViews = null;
        adapterPosition = -1;
    }

    public static void openFeedPhotoDetailActivity(Fragment fragment, int adapterPosition, ImageView[] originalImageViews, Intent intent) {
        imageViews = new ArrayList<>();
        PhotoDetailNavigator.adapterPosition = adapterPosition;

        for (int i = 0; i < originalImageViews.length; i++) {
            imageViews.add(new WeakReference<>(originalImageViews[i]));
        }

        fragment.startActivityForResult(intent, 157);
    }


}
