/*
 * Shows a feed post's photo attachments full screen on top of PhotoDetailActivity, and adds a
 * comment counter and a like button. getRequestModels turns the post's non-video attachments into
 * image loaders for the base adapter. It also reserves null slots for attachments not yet loaded,
 * fetches those from FeedRepository, and then rebuilds the adapter list. Post state travels
 * through FeedNavigator: finish stores the current post there, and onActivityResult copies comment
 * and like counts back from it when the ids match.
 */
package com.renleria.tntclub.screens.feed.detail_photo;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.f2prateek.dart.InjectExtra;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.FeedImageResizer;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.screens.feed.FeedNavigator;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper;
import com.renleria.tntclub.screens.feed.views.LikeLayout;
import com.renleria.tntclub.screens.photo.PhotoDetailActivity;
import com.renleria.tntclub.screens.photo.PhotoDetailRequestModel;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.StatusBarUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FeedPhotoDetailActivity extends PhotoDetailActivity {

    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.comment_text_view)
    TextView commentTextView;

    @BindView(R.id.like_layout)
    LikeLayout likeLayout;

    /**
     * This extra is required, since the extra injector throws if it is absent, so later code reads
     * it without null checks.
     */
    @InjectExtra
    MainFeedPost mainFeedPost;

    @Inject
    FeedRepository feedRepository;

    @Inject
    FeedLikeHandler feedLikeHandler;

    /**
     * Holds the like request still in flight, so that a new click can cancel the previous one.
     */
    private Disposable likeDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_photo_detail;
    }

    @Override
    public void finish() {
        // Publishes the post, with any changes, to the same FeedNavigator slot that
        // onActivityResult reads, so another screen can read those changes after this one closes.
        FeedNavigator.setMainFeedPostExtra(mainFeedPost);
        super.finish();
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setTransparentForImageView(this);

        setTitle("");

        // With comments disabled, the counter is hidden and gets no click listener.
        if (mainFeedPost.isDisableComments()) {
            commentLayout.setVisibility(View.GONE);
        } else {
            TextUtils.bindTextView(String.valueOf(mainFeedPost.getCommentCount()), commentTextView);

            commentLayout.setOnClickListener(v -> {
                // Opens the post detail and closes this screen; the finish override stores
                // mainFeedPost on the way out.
                FeedNavigator.openFeedPostDetailActivity(this, mainFeedPost, 2);
                finish();
            });
        }

        likeLayout.setLike(mainFeedPost.isLiked(), mainFeedPost.getLikeCount());
        likeLayout.setVisibility(mainFeedPost.isDisableLikes() ? View.GONE : View.VISIBLE);

        // throttleFirst passes the first click and drops any others for 500 ms; for example, taps
        // at 0, 200 and 600 ms give two like requests.
        RxView.clicks(likeLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Cancels a like request that is still running, so only the latest click's
                    // request reaches its subscriber.
                    if (likeDisposable != null && !likeDisposable.isDisposed()) {
                        likeDisposable.dispose();
                    }

                    likeDisposable =
                            feedLikeHandler.handleClick(likeLayout, mainFeedPost)
                                    .subscribeWith(new AutoDisposable<LikeActionResponse>() {
                                        // Nothing is done with the response; the subscription only
                                        // keeps the request running until it is disposed.
                                        @Override
                                        public void onNext(LikeActionResponse likeActionResponse) {

                                        }
                                    });
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a post with the same id is copied, so a stored post from another screen cannot
        // overwrite this one. Only the comment count, liked flag and like count are taken, and
        // then both views are rebound.
        if (FeedNavigator.getMainFeedPostExtra() != null) {
            if (ObjectUtils.equals(FeedNavigator.getMainFeedPostExtra().getId(), mainFeedPost.getId())) {
                mainFeedPost.setCommentCount(FeedNavigator.getMainFeedPostExtra().getCommentCount());
                mainFeedPost.setLiked(FeedNavigator.getMainFeedPostExtra().isLiked());
                mainFeedPost.setLikeCount(FeedNavigator.getMainFeedPostExtra().getLikeCount());
                TextUtils.bindTextView(String.valueOf(mainFeedPost.getCommentCount()), commentTextView);
                likeLayout.setLike(mainFeedPost.isLiked(), mainFeedPost.getLikeCount());
            }
        }
    }

    @Override
    protected ArrayList<PhotoDetailRequestModel> getRequestModels() {
        // A null additional count is treated as zero, which skips the remote fetch.
        return getRequestModels(mainFeedPost.getAttachments(),
                mainFeedPost.getAdditionalAttachmentsCount() == null ? 0 : mainFeedPost.getAdditionalAttachmentsCount());
    }

    private Disposable loadAdditionalCommentsDisposable;

    /**
     * Returns one model per photo attachment, in order, followed by one null for each additional
     * attachment. When additionalAttachments is positive, it also starts a fetch whose result
     * replaces the adapter's list. If adapterSelectedPosition is still null, it is set to the list
     * index that matches selectedPosition.
     */
    ArrayList<PhotoDetailRequestModel> getRequestModels(MainFeedAttachment[] mainFeedAttachments, int additionalAttachments) {
        ArrayList<FeedImageModel> feedImageModels = new FeedViewModelMapper(false).handleAttachment(mainFeedPost, mainFeedAttachments, mainFeedPost.getId()).getFeedImageModels();

        ArrayList<PhotoDetailRequestModel> requestModels = new ArrayList<>();
        for (int i = 0; i < mainFeedAttachments.length; i++) {
            final int position = i;
            // Videos get no model, so list indexes can fall behind attachment indexes.
            if (!mainFeedAttachments[position].isVideo()) {
                requestModels.add(new PhotoDetailRequestModel() {

                    FeedImageModel imageModel;
                    MainFeedAttachment attachment;

                    {
                        // The mapper may return fewer models than there are attachments; a missing
                        // one leaves imageModel null, and both loaders then fall back to the raw
                        // attachment.
                        imageModel = feedImageModels.size() > position ? feedImageModels.get(position) : null;
                        attachment = mainFeedAttachments[position];
                    }

                    @Override
                    public RequestBuilder getPreviewRequestBuilder() {
                        if (imageModel != null) {
                            return imageModel.getGlideRequestBuilder();
                        } else {
                            // Half the screen width, used as a square size; for example, 1080 px
                            // gives a 540 by 540 preview request.
                            int screenWidth = ViewUtils.getScreenWidth() / 2;
                            String previewImageUrl = FeedImageResizer.getFeedImage(attachment.getImage(), screenWidth, false);
                            return FeedGlideHelper.getInstance().getPhotoRequest(previewImageUrl,
                                    attachment.getBase64(), screenWidth, screenWidth);
                        }
                    }

                    @Override
                    public RequestBuilder getOriginalRequestBuilder() {
                        if (imageModel != null) {
                            int[] size = imageModel.getSize();
                            // Builds on this model's preview request, keyed by the image model's
                            // id rather than by the attachment image.
                            return FeedGlideHelper.getInstance().getOriginalPhotoRequest(getPreviewRequestBuilder(), imageModel.getImageId());
                        } else {
                            int screenWidth = ViewUtils.getScreenWidth() / 2;
                            // Without an image model, the attachment's own image value keys the
                            // original request.
                            return FeedGlideHelper.getInstance().getOriginalPhotoRequest(getPreviewRequestBuilder(), attachment.getImage());
                        }
                    }

                });
            }
            // Maps the selected attachment index to a list index only once. For example,
            // attachments photo, video, photo with selectedPosition 2 give a list size of 2 at i =
            // 2, so adapterSelectedPosition becomes 1. The null check keeps that first value when
            // the list is rebuilt.
            if (i == selectedPosition && adapterSelectedPosition == null) {
                adapterSelectedPosition = requestModels.size() - 1;
            }
        }

        //Создаем пустые элементы, если у поста есть дополнительные вложения
        for (int i = 0; i < additionalAttachments; i++) {
            // The null placeholders keep the adapter's item count equal to the full attachment
            // count; for example, 3 photos plus 2 extra give 5 entries, with the last two null.
            requestModels.add(null);
        }

        if (additionalAttachments > 0) {
            // Cancels any earlier fetch, so two responses cannot both rebuild the adapter.
            if (loadAdditionalCommentsDisposable != null && !loadAdditionalCommentsDisposable.isDisposed()) {
                loadAdditionalCommentsDisposable.dispose();
            }

            loadAdditionalCommentsDisposable =
                    feedRepository.getAdditionalAttachments(mainFeedPost.getId())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeWith(new AutoDisposable<MainFeedAttachment[]>() {
                                @Override
                                public void onNext(MainFeedAttachment[] feedAttachments) {
                                    MainFeedAttachment[] array = mainFeedPost.getAttachments();
                                    // Appends the fetched attachments after the post's own, and
                                    // the outer loop runs once for the single fetched array. For
                                    // example, 3 existing and 2 fetched grow a copy to length 5,
                                    // with the new ones at indexes 3 and 4. mainFeedPost's own
                                    // array is left unchanged.
                                    for (MainFeedAttachment[] extraFeedAttachments : new MainFeedAttachment[][]{feedAttachments}) {
                                        int currentIndex = array.length;
                                        array = Arrays.copyOf(array, currentIndex + extraFeedAttachments.length);
                                        System.arraycopy(extraFeedAttachments, 0, array, currentIndex, extraFeedAttachments.length);
                                    }
                                    MainFeedAttachment[] allAttachments = array;

                                    adapter.getPhotoRequestModels().clear();
                                    // Rebuilding with zero additional attachments gives no
                                    // placeholders and starts no second fetch.
                                    adapter.getPhotoRequestModels().addAll(getRequestModels(allAttachments, 0));
                                    adapter.notifyDataSetChanged();
                                }
                            });
        }
        return requestModels;
    }

}
