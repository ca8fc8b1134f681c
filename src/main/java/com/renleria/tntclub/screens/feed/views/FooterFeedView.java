/*
 * Feed post footer that inflates one of three layouts chosen by the footer_type attribute, shows
 * the comment count and like state of a MainFeedPost, and turns taps into a like request or a
 * detail navigation event. Every constructor runs init, which injects FeedLikeHandler from the
 * application scope, inflates and binds the views, then wires the listeners. bind must be called
 * afterwards to store the post, and like taps are dropped until it is non-null. likeDisposable
 * holds at most one like request at a time.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.thtclub.R;
import com.renleria.tntclub.R.styleable;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.utils.TextUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import toothpick.Scope;
import toothpick.Toothpick;

public class FooterFeedView extends FrameLayout {

    @BindView(R.id.commentTextView)
    TextView commentTextView;

    @Inject
    FeedLikeHandler feedLikeHandler;

    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;

    @Nullable
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;

    private MainFeedPost feedPost;
    /**
     * Stays LIKE_COMMENT when there are no attrs or footer_type is absent.
     */
    private int layoutType = LIKE_COMMENT;
    private Disposable likeDisposable;

    public FooterFeedView(Context context) {
        super(context);
        init(null);
    }

    public FooterFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FooterFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        Scope appScope = Toothpick.openScope("ApplicationScope");
        Toothpick.inject(this, appScope);

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, styleable.FooterFeedView, 0, 0);

            if (typedArray.hasValue(styleable.FooterFeedView_footer_type)) {
                layoutType = typedArray.getInt(styleable.FooterFeedView_footer_type, LIKE_COMMENT);
            }

            typedArray.recycle();
        }
        int layoutToInflate = 0;

        // For example, footer_type 2 gives the detail layout, while an unknown value such as 5
        // falls to the default case and gets the like-only layout.
        switch (layoutType) {
            case LIKE_COMMENT:
                layoutToInflate = R.layout.feed_footer_comment_like_view;
                break;

            case DETAIL:
                layoutToInflate = R.layout.feed_footer_detail_view;
                break;

            case LIKE:
            default:
                layoutToInflate = R.layout.feed_footer_like_view;
                break;
        }

        // Inflated with attachToRoot false and added explicitly; removeAllViews leaves the new
        // layout as the only child.
        View view = LayoutInflater.from(getContext()).inflate(layoutToInflate, this, false);

        removeAllViews();
        addView(view);

        // Must run after addView because the ids live in the inflated child. likeLayout and
        // commentLayout are null-checked because a given layout may not contain them.
        ButterKnife.bind(this, this);

        if (likeLayout != null) {
            // throttleFirst lets only the first tap of any 500 ms window through, so a double tap
            // sends one request; the filter drops taps made before bind stored a post.
            RxView.clicks(likeLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .filter(o -> hasFeedPost())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> handleLikeClick());
        }

        if (commentLayout != null) {
            commentLayout.setOnClickListener(v -> goToDetail());
        }
    }

    public final void bind(MainFeedPost feedPost) {
        this.feedPost = feedPost;

        // A null post clears the stored post, so later taps do nothing, but the views keep
        // whatever they last showed.
        if (feedPost == null) {
            return;
        }

        if (commentLayout != null) {
            // GONE rather than INVISIBLE, so the comment area takes no space when comments are
            // disabled.
            commentLayout.setVisibility(feedPost.isDisableComments() ? View.GONE : View.VISIBLE);
        }

        TextUtils.bindTextView(
                String.valueOf(feedPost.getCommentCount()),
                commentTextView);

        if (likeLayout != null) {
            likeLayout.setLike(feedPost.isLiked(), feedPost.getLikeCount());
        }
    }

    private boolean hasFeedPost() {
        return feedPost != null;
    }

    /**
     * Package-private so that the shared Consumer class can also call it.
     */
    void handleLikeClick() {
        // Disposing the earlier request means only the newest like click keeps its subscription.
        if (likeDisposable != null && !likeDisposable.isDisposed()) {
            likeDisposable.dispose();
        }

        likeDisposable = feedLikeHandler.handleClick(likeLayout, feedPost)
                .subscribeWith(new AutoDisposable<LikeActionResponse>() {
                    @Override
                    public void onNext(LikeActionResponse response) {
                        // The like handler already updates the view; the response is ignored.
                    }
                });
    }

    private void goToDetail() {
        if (feedPost == null) {
            return;
        }

        // Posts to the default EventBus with the DETAIL code and the current post; the navigation
        // itself is done by whoever subscribes to this event.
        EventBus.getDefault().post(new FeedEvents.OnGoToDetailClickEvent(DETAIL, feedPost));
    }

    /**
     * These values must match the integers used for the footer_type attribute.
     */
    public static final int LIKE_COMMENT = 0;
    public static final int LIKE = 1;
    public static final int DETAIL = 2;

}
