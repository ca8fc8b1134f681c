/*
 * Shows the load-more row of the comments list, cross-fading between a read-more label and a
 * spinner according to the bound model's loading flag.
 */
package com.renleria.tntclub.screens.comments.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentLoadMoreModel;
import com.github.ybq.android.spinkit.SpinKitView;

public class CommentLoadMoreViewHolder extends BaseViewHolder {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.read_more_text_view)
    TextView readMoreTextView;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * One-shot switch: bind reads it and resets it to false, so only the first bind after it
     * becomes true fades. Later binds jump straight to the final alpha.
     */
    private boolean animate;

    private void setAnimationForView(View view, int duration, float endAlpha) {
        // Cancelling first stops an earlier fade from overwriting the new target. With duration 0
        // the alpha is set at once.
        view.animate().cancel();
        if (duration == 0) {
            view.setAlpha(endAlpha);
        } else {
            view.animate()
                    .setDuration(duration)
                    .alpha(endAlpha)
                    .start();
        }
    }


    @Override
    public final void bind(Object object) {

        final FeedCommentLoadMoreModel model = (FeedCommentLoadMoreModel) object;

        super.bind(model);

        final boolean generalAnimate = animate;
        animate = false;

        final int animateOpacityDuration = generalAnimate ? 300 : 0;

        // Example: with the switch on and a loading model, the label fades to 0 and the spinner to
        // 1 over 300 ms.
        setAnimationForView(readMoreTextView, animateOpacityDuration, model.isLoading() ? 0 : 1);
        setAnimationForView(spinKitView, animateOpacityDuration, model.isLoading() ? 1 : 0);
    }

    @Override
    public final void unbind() {
        // Stopping both fades keeps a recycled view from finishing an old animation.
        readMoreTextView.animate().cancel();
        spinKitView.animate().cancel();
    }

    protected CommentLoadMoreViewHolder() {
        super(null);
    }

}
