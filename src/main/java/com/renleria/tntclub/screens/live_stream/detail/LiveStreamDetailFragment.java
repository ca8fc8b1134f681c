/*
 * Shows a live broadcast through the feed's post detail screen. The builder turns the broadcast
 * into a MainFeedPost with toPost and passes both as arguments. FeedDetailFragment then shows the
 * post. initRenritec puts the embedded player, loaded with the broadcast's id, into the post's
 * video container. Each EventBus handler here carries @Subscribe and hands its event unchanged to
 * the parent class.
 */
package com.renleria.tntclub.screens.live_stream.detail;

import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.domain.config.models.VideoPlayer;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import org.greenrobot.eventbus.Subscribe;

/**
 * A live broadcast as a post: its title and time, the embedded player with the broadcast, and the
 * comments of the broadcast.
 */
@FragmentWithArgs
public class LiveStreamDetailFragment extends FeedDetailFragment {

    /**
     * Set by LiveStreamDetailFragmentBuilder.injectArguments, which throws when the argument is
     * missing.
     */
    @Arg
    LiveStreamListVideo video;

    /** The broadcast as the post the post screen shows: one video attachment, played embedded. */
    static MainFeedPost toPost(LiveStreamListVideo video) {
        // The broadcast's id, title and date become the post's id, text and date.
        MainFeedPost post = new MainFeedPost();
        post.setId(video.getId());
        post.setText(video.getTitle());
        post.setDate(video.getDate());
        post.setVideoPost(true);
        // The player is set here outright and is not taken from the config.
        post.videoPlayer = VideoPlayer.RENRITEC;
        // A single attachment, built from the broadcast's image and aspect ratio, the type "video"
        // and the broadcast's id.
        post.setAttachments(new MainFeedAttachment[]{new MainFeedAttachment(video.getImage(), video.getImageAspectRatio(), "video", video.getId())});
        return post;
    }

    @Override
    public String getFragmentTag() {
        return "LiveStreamDetailFragment";
    }

    @Override
    public void initRenritec() {
        // The broadcast's id is the video id that the embedded player loads.
        embedPlayer(this, video.getId());
    }

    /** Plays the video in the embedded player, in the post screen's video container. */
    public static void embedPlayer(FeedDetailFragment fragment, String videoId) {
        // The container becomes visible before the player goes in; requireView throws if the
        // fragment has no view yet.
        fragment.requireView().findViewById(R.id.videoPlayerContainer).setVisibility(View.VISIBLE);
        TntClubRenritecFragment player = new TntClubRenritecFragment();
        // The video id is set before the player is attached. replace swaps out any player already
        // in the container, and commitAllowingStateLoss lets it run even after the state was
        // saved.
        player.loadVideo(videoId);
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.videoPlayerContainer, player, "TntClubRenritecFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Each handler is annotated here and passes its event unchanged to FeedDetailFragment's own
     * handling.
     */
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
