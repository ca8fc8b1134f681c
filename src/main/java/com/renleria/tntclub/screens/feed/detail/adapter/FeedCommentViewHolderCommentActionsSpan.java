/*
 * Makes the comment's own text tappable. A tap posts the same comment-actions event as tapping the
 * whole row, using the holder's commentResponse as read at tap time.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renleria.tntclub.screens.feed.FeedEvents;

import org.greenrobot.eventbus.EventBus;

final class FeedCommentViewHolderCommentActionsSpan extends ClickableSpan {
    final FeedCommentViewHolder holder;

    FeedCommentViewHolderCommentActionsSpan(FeedCommentViewHolder feedCommentViewHolder) {
        this.holder = feedCommentViewHolder;
    }

    public void onClick(View widget) {
        EventBus.getDefault().post(new FeedEvents.OnCommentActionsShowEvent(this.holder.commentResponse));
    }

    /**
     * The empty body replaces ClickableSpan's default link color and underline, so the text keeps
     * its normal look.
     */
    public void updateDrawState(TextPaint ds) {
    }
}
