/*
 * Wraps the array of a star's photos as a photo row of the page, under the fixed id "photos".
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.photo.PhotoDetailAttachment;
import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** The row of the star's photos. */
public final class StarDetailPhotoModel extends BaseStarDetailViewModel {
    private final PhotoDetailAttachment[] photos;

    public StarDetailPhotoModel(PhotoDetailAttachment[] photos) {
        super("photos", StarDetailViewTypes.PHOTO);
        // The array is kept as passed, and the getter returns that same array, so later changes to
        // it show in the row.
        this.photos = photos;
    }

    public PhotoDetailAttachment[] getPhotos() {
        return photos;
    }
}
