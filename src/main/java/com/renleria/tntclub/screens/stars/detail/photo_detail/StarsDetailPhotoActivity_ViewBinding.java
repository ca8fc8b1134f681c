/*
 * Extends the shared photo detail binding and also sets the activity's photoHeight from the
 * dimension resource, converted to whole pixels by getDimensionPixelSize.
 */
package com.renleria.tntclub.screens.stars.detail.photo_detail;

import android.view.View;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.photo.PhotoDetailActivity_ViewBinding;

public class StarsDetailPhotoActivity_ViewBinding extends PhotoDetailActivity_ViewBinding {

    public StarsDetailPhotoActivity_ViewBinding(StarsDetailPhotoActivity target, View source) {
        super(target, source);

        target.photoHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.stars_detail_photo_height);
    }
}
