/*
 * Supplies two Glide request builders for one photo: one for the preview image and one for the
 * full original.
 */
package com.renleria.tntclub.screens.photo;

import com.bumptech.glide.RequestBuilder;

public interface PhotoDetailRequestModel {

    RequestBuilder getPreviewRequestBuilder();

    RequestBuilder getOriginalRequestBuilder();

}
