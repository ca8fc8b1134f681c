/*
 * Shows a post's text in an ExpandableTextLayout and turns taps on it into detail-navigation
 * events on the default EventBus. The listener set in the constructor reads whichever model is
 * bound at tap time. bind pushes the text, expanded state, button and title into the layout, and
 * unbind clears the button.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.views.ExpandableTextLayout;

import org.greenrobot.eventbus.EventBus;

public class FeedExpandableTextViewHolder extends BaseViewHolder {
    @BindView(R.id.expandable_text_layout)
    ExpandableTextLayout expandableTextLayout;
    /**
     * Forwarded to the layout. When true and the post has button text, the button is set up from
     * this holder even if the layout already bound it.
     */
    private boolean fromDetail;

    public FeedExpandableTextViewHolder(ViewGroup parent, boolean fromDetail) {
        super(parent, R.layout.feed_expandable_text_view_holder);
        this.fromDetail = fromDetail;
        expandableTextLayout.setExpandableTextClickListener(new ExpandableTextLayout.ExpandableTextClickListener() {
            @Override
            public boolean onReadMoreClick(boolean opened) {
                MainFeedPost post = ((BaseFeedViewModel) model).getApiPost();
                // An open post or already opened text posts detail event 1 and returns true.
                // Otherwise the expanded flag is saved on the post so a later bind restores it,
                // and false is returned.
                if (post.isOpenPost() || opened) {
                    EventBus.getDefault().post(new FeedEvents.OnGoToDetailClickEvent(1, post));
                    return true;
                } else {
                    post.setTextExpanded(true);
                    return false;
                }

            }

            @Override
            public void onTextClick() {
                // A tap before the first bind finds model null and is ignored.
                if (model != null) {
                    EventBus.getDefault().post(new FeedEvents.OnGoToDetailClickEvent(0, ((BaseFeedViewModel) model).getApiPost()));
                }
            }
        });
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel feedPost = (BaseFeedViewModel) object;
        super.bind(feedPost);

        // Если кнопка каким-то образом не подключилась, то подключаю через view holder
        String feedPostButtonText = feedPost.getApiPost().getButtonText();
        String feedPostButtonLink = feedPost.getApiPost().getButtonLink();

        boolean buttonBound = expandableTextLayout.bind(feedPost.getApiPost().getText(),
                feedPost.getApiPost().isTextExpanded(), fromDetail, feedPostButtonText, feedPostButtonLink);

        // Normalized only after the layout call, which still receives the raw value; this keeps
        // the isEmpty check below from hitting null.
        if (feedPostButtonText == null) {
            feedPostButtonText = "";
        }
        if (!feedPostButtonText.isEmpty() && (fromDetail || !buttonBound)) {
            expandableTextLayout.initFeedPostButton(feedPostButtonText, feedPostButtonLink);
        }

        // Если есть текст для мегафона, ставим его
        String titleForMegafonPost = feedPost.getApiPost().getTitleForMegafon();
        if (titleForMegafonPost != null && !titleForMegafonPost.isEmpty()) {
            expandableTextLayout.setTitleForMegafon(titleForMegafonPost);
        }
    }

    @Override
    public void unbind() {
        // Passing nulls clears the button so a recycled holder does not keep the previous post's
        // button.
        expandableTextLayout.initFeedPostButton(null, null);
    }
}
