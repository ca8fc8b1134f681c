/*
 * Builds Android intents for the feed's post-detail and photo-detail screens and starts them, and
 * keeps one static MainFeedPost slot that other code can set and read. Post-detail intents come
 * from one shared helper and are started for a result, from either a fragment or an activity,
 * under the same request code. The photo path filters the clicked post's image views down to
 * non-video attachments and hands them to PhotoDetailNavigator together with the intent.
 */
package com.renleria.tntclub.screens.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.photo.PhotoDetailNavigator;
import com.renleria.tntclub.utils.Henson;

import java.util.ArrayList;

public final class FeedNavigator {
    private static final int FEED_DETAIL_ACTIVITY_REQUEST_CODE = 155;
    private static final int FEED_VIDEO_DETAIL_ACTIVITY_REQUEST_CODE = 156;

    /**
     * Static slot shared across the whole process; only the setter writes it and only the getter
     * reads it, so it holds the last post set until it is replaced.
     */
    private static MainFeedPost mainFeedPostExtra;

    private static Intent getFeedPostDetailActivityIntent(Context context, MainFeedPost post, int scrollTo) {
        Intent intent = Henson.with(context).gotoFeedDetailActivity().mainFeedPost(post).scrollTo(scrollTo).build();
        // These flags make Android clear any activities above an existing instance of the detail
        // screen instead of stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void openFeedPhotoDetailActivity(Fragment fragment, FeedEvents.OnPhotoClickEvent onImageClickEvent) {
        MainFeedPost mainFeedPost = onImageClickEvent.getFeedPost();
        int selectedPosition = onImageClickEvent.getSelectedPosition();
        MainFeedAttachment[] attachments = onImageClickEvent.getAttachments();
        ArrayList<ImageView> attachmentImageViews = new ArrayList<>();
        // Pairs each image view with the attachment at the same index and keeps only photo views.
        // With three views and attachments [photo, video], only view 0 is kept: view 1 is a video
        // and view 2 has no attachment.
        for (int i = 0; i < onImageClickEvent.getImageViews().length; i++) {
            if (attachments.length > i) {
                if (!attachments[i].isVideo()) {
                    attachmentImageViews.add(onImageClickEvent.getImageViews()[i]);
                }
            }
        }
        // The adapter position picks the first shot for PhotoDetailNavigator, while
        // selectedPosition travels inside the intent.
        int startPhoto = onImageClickEvent.getAdapterPosition();
        ImageView[] shots = new ImageView[attachmentImageViews.size()];
        attachmentImageViews.toArray(shots);
        Intent intent = Henson.with(fragment.getContext())
                .gotoFeedPhotoDetailActivity()
                .mainFeedPost(mainFeedPost)
                .selectedPosition(selectedPosition)
                .build();
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PhotoDetailNavigator.openFeedPhotoDetailActivity(fragment, startPhoto, shots, intent);
    }

    public static void openFeedPostDetailActivity(Fragment fragment, MainFeedPost post, int scrollTo) {
        Intent intent = getFeedPostDetailActivityIntent(fragment.getContext(), post, scrollTo);
        fragment.startActivityForResult(intent, FEED_DETAIL_ACTIVITY_REQUEST_CODE);
    }

    public static void openFeedPostDetailActivity(Activity activity, MainFeedPost post, int scrollTo) {
        Intent intent = getFeedPostDetailActivityIntent(activity, post, scrollTo);
        activity.startActivityForResult(intent, FEED_DETAIL_ACTIVITY_REQUEST_CODE);
    }

    public static MainFeedPost getMainFeedPostExtra() {
        return mainFeedPostExtra;
    }

    public static void setMainFeedPostExtra(MainFeedPost mainFeedPostExtra) {
        FeedNavigator.mainFeedPostExtra = mainFeedPostExtra;
    }
}
