/*
 * Makes the "name, " prefix of a reply tappable. A tap posts an event with the holder's current
 * commentResponse, read at tap time, so the listener can act on the user being replied to.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renleria.tntclub.screens.feed.FeedEvents;

import org.greenrobot.eventbus.EventBus;

final class FeedCommentViewHolderReplyNameSpan extends ClickableSpan {
    final FeedCommentViewHolder holder;

    FeedCommentViewHolderReplyNameSpan(FeedCommentViewHolder feedCommentViewHolder) {
        this.holder = feedCommentViewHolder;
    }

    public void onClick(View widget) {
        EventBus.getDefault().post(new FeedEvents.OnReplayNameClickEvent(this.holder.commentResponse));
    }

    /**
     * The empty body drops the default link color and underline. The prefix keeps only the medium
     * typeface set in bind.
     */
    public void updateDrawState(TextPaint ds) {
    }
}
