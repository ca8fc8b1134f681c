/*
 * Recycler row for the comments "load more" item. A tap on the row posts
 * OnLoadMoreCommentsClickEvent to the default EventBus rather than calling back into an adapter.
 * bind() makes either the read-more text or the spinner visible according to the model's loading
 * flag; the change fades only when setAnimate() was called before that bind, and unbind() stops
 * any fade still running.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentLoadMoreModel;
import com.github.ybq.android.spinkit.SpinKitView;

import org.greenrobot.eventbus.EventBus;

public class FeedCommentLoadMoreViewHolder extends BaseViewHolder {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.read_more_text_view)
    TextView readMoreTextView;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    /**
     * One-shot flag: set by setAnimate() and consumed by the next bind().
     */
    private boolean animate;
    private FeedCommentLoadMoreModel loadMoreModel;

    public FeedCommentLoadMoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.comment_load_more_view_holder);
        itemView.setOnClickListener(view -> {
            EventBus.getDefault().post(new FeedEvents.OnLoadMoreCommentsClickEvent());
        });
    }

    private void setAnimationForView(View view, int duration, float alpha) {
        // Cancels a fade left over from an earlier bind so it cannot overwrite the alpha set now.
        view.animate().cancel();
        if (duration == 0) view.setAlpha(alpha);
        else view.animate().setDuration(duration).alpha(alpha).start();
    }

    @Override
    public final void bind(Object item) {
        super.bind((BaseFeedViewModel) item);
        loadMoreModel = (FeedCommentLoadMoreModel) item;
        // Copied and reset so only the bind right after setAnimate() animates; for example
        // setAnimate() followed by two binds gives 300 ms, then 0 ms.
        boolean animate = this.animate;
        this.animate = false;
        final int duration = animate ? 300 : 0;
        // The two views always take opposite alphas: while loading the text goes to 0 and the
        // spinner to 1, otherwise the reverse.
        setAnimationForView(readMoreTextView, duration, loadMoreModel.isLoading() ? 0 : 1);
        setAnimationForView(spinKitView, duration, !loadMoreModel.isLoading() ? 0 : 1);
    }

    @Override
    public final void unbind() {
        readMoreTextView.animate().cancel();
        spinKitView.animate().cancel();
    }

    public final void setAnimate() {
        this.animate = true;
    }
}
