/*
 * Shows one star video on the post detail screen it extends. toPost turns the video into a
 * MainFeedPost with a single video attachment, and the builder stores that post as the inherited
 * screen's argument. initRenritec embeds the player for the video's renritec id. The comment and
 * reply handlers are declared here with @Subscribe and pass each event on to the post screen's
 * handling.
 */
package com.renleria.tntclub.screens.stars.detail.video;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.tntclub.domain.config.models.VideoPlayer;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailFragment;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;

import org.greenrobot.eventbus.Subscribe;

/**
 * A video of a star as a post: its title and date, the embedded player with the video, and the
 * comments of the video.
 */
@FragmentWithArgs
public class StarDetailVideoFragment extends FeedDetailFragment {

    @Arg
    StarDetailVideoAttachment video;

    /** The video as the post the post screen shows: one video attachment, played embedded. */
    static MainFeedPost toPost(StarDetailVideoAttachment video) {
        MainFeedPost post = new MainFeedPost();
        post.setId(video.getId());
        post.setText(video.getTitle());
        post.setDate(video.getDate());
        post.setVideoPost(true);
        post.videoPlayer = VideoPlayer.RENRITEC;
        // A one-element array, so the post screen sees exactly one attachment, typed "video",
        // carrying the preview image, ratio and renritec id.
        post.setAttachments(new MainFeedAttachment[]{new MainFeedAttachment(video.getImage(), video.getAspectRatio(), "video", video.getRenritecId())});
        return post;
    }

    @Override
    public String getFragmentTag() {
        return "StarDetailVideoFragment";
    }

    @Override
    public void initRenritec() {
        // Embeds through the live stream screen's helper with this video's renritec id.
        LiveStreamDetailFragment.embedPlayer(this, video.getRenritecId());
    }

    @Subscribe
    @Override
    public void onReplayNameClickEvent(FeedEvents.OnReplayNameClickEvent event) {
        super.onReplayNameClickEvent(event);
    }

    @Subscribe
    @Override
    public void onReplayClickEvent(FeedEvents.OnReplayClickEvent event) {
        super.onReplayClickEvent(event);
    }

    @Subscribe
    @Override
    public void onCommentActionsShowEvent(FeedEvents.OnCommentActionsShowEvent event) {
        super.onCommentActionsShowEvent(event);
    }

    @Subscribe
    @Override
    public void onLoadMoreCommentsClickEvent(FeedEvents.OnLoadMoreCommentsClickEvent event) {
        super.onLoadMoreCommentsClickEvent(event);
    }
}
