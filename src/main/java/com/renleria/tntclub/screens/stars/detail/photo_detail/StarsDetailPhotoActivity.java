/*
 * Supplies the photo pager with one request model per attachment fetched from the injected stars
 * repository. Each model builds a Glide preview request from the attachment's image, base64 data
 * and aspect ratio and the bound photo height. It also builds an original request on top of that
 * preview. The activity reuses the shared photo detail layout.
 */
package com.renleria.tntclub.screens.stars.detail.photo_detail;

import butterknife.BindDimen;

import com.bumptech.glide.RequestBuilder;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.photo.PhotoDetailActivity;
import com.renleria.tntclub.screens.photo.PhotoDetailAttachment;
import com.renleria.tntclub.screens.photo.PhotoDetailRequestModel;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository;

import java.util.ArrayList;

public class StarsDetailPhotoActivity extends PhotoDetailActivity {

    /**
     * Set by the member injector and null until injection runs, so getRequestModels must not be
     * called before then.
     */
    StarsRepository starsRepository;

    @BindDimen(R.dimen.stars_detail_photo_height) int photoHeight;

    @Override
    protected final ArrayList<PhotoDetailRequestModel> getRequestModels() {
        PhotoDetailAttachment[] attachments = starsRepository.getSongsAttachments();

        ArrayList<PhotoDetailRequestModel> requestModels = new ArrayList<>();
        for (int i = 0; i < attachments.length; i++) {
            PhotoDetailAttachment songAttachment = attachments[i];
            // Each iteration creates a separate model holding its own attachment, so list index i
            // corresponds to attachments[i].
            requestModels.add(new PhotoDetailRequestModel() {

                PhotoDetailAttachment attachment;

                {
                    attachment = songAttachment;
                }

                @Override
                public final RequestBuilder getOriginalRequestBuilder() {
                    // The original request receives a fresh preview builder, so it carries the
                    // same preview parameters, including photoHeight as bound at call time.
                    return StarsGlideHelper.getInstance()
                            .getPersonMediaOriginalPhotoRequest(
                                    getPreviewRequestBuilder(),
                                    attachment.getImage()
                            );
                }

                @Override
                public final RequestBuilder getPreviewRequestBuilder() {
                    return StarsGlideHelper.getInstance()
                            .getPersonMediaPreviewPhotoRequest(
                                    attachment.getImage(),
                                    attachment.getBase64(),
                                    attachment.getAspectRatio(),
                                    photoHeight
                            );
                }
            });
        }

        return requestModels;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.photo_detail_activity;
    }
}
