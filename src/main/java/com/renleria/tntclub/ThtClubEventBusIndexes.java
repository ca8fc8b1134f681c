/*
 * Gives greenrobot EventBus a precomputed table of which subscriber classes handle which event
 * types, so registration can find handler methods by name instead of scanning each class. A static
 * block fills one map from subscriber class to its handler list when the class initializes, and
 * getSubscriberInfo only reads it afterwards. Each entry names handler methods together with their
 * single event parameter type. Several event types appear under more than one class, so one posted
 * event can reach fragments, activities, views and services at once.
 */
package com.renleria.tntclub;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.legacy.BaseDialog;
import com.renleria.tntclub.screens.authorization.AuthorizationActivity;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnAuthMethodSelectedEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnCodeValidateEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnMailStageDoneEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnNameStageDoneEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnPhoneStageDoneEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnShowPhoneStageEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnSmsReceivedEvent;
import com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragment;
import com.renleria.tntclub.screens.comedy_radio.ComedyRadioEvents;
import com.renleria.tntclub.screens.comedy_radio.ComedyRadioStreamService;
import com.renleria.tntclub.screens.comedy_radio.ComedyRadioUiView;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedFragment;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragment;
import com.renleria.tntclub.screens.live_stream.LiveStreamEvents;
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailFragment;
import com.renleria.tntclub.screens.live_stream.list.LiveStreamListFragment;
import com.renleria.tntclub.screens.main_screen.MainActivity;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerEvents;
import com.renleria.tntclub.screens.music_radio.MusicRadioEvents;
import com.renleria.tntclub.screens.music_radio.MusicRadioStreamService;
import com.renleria.tntclub.screens.music_radio.MusicRadioUiView;
import com.renleria.tntclub.screens.photo.PhotoDetailActivity;
import com.renleria.tntclub.screens.photo.PhotoDetailImageView;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailActivity;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailEvents;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailFragment;
import com.renleria.tntclub.screens.secret_feed_promo.presentation.FeedSecretFragment;
import com.renleria.tntclub.screens.songs.core.SongsEvents;
import com.renleria.tntclub.screens.songs.voting.SongsFragment;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.detail.StarDetailFragment;
import com.renleria.tntclub.screens.stars.detail.video.StarDetailVideoFragment;
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoFragment;
import com.renleria.tntclub.screens.voting.VotingEvents;
import com.renleria.tntclub.screens.voting.VotingFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public final class ThtClubEventBusIndexes implements SubscriberInfoIndex {


    /**
     * Keyed by the exact subscriber class; lookups do not walk the class hierarchy here, so an
     * unlisted subclass misses. Written only inside the static block through putIndex and never
     * changed after that.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map is filled once during class initialization, which the JVM completes before any
        // thread can use the class, so every reader sees the complete table without locking.
        SUBSCRIBER_INDEX = new HashMap<>();

        // Each entry below passes true as the second argument, which SimpleSubscriberInfo keeps as
        // its shouldCheckSuperclass flag. A SubscriberMethodInfo built from only a name and an
        // event type gets EventBus defaults: POSTING thread mode, priority 0, not sticky, so
        // handlers run on the posting thread. When an instance registers, each name is resolved as
        // a method declared on the listed class itself, with the event type as its only parameter;
        // a name with no such method makes registration throw.
        putIndex(new SimpleSubscriberInfo(PhotoDetailActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onAlphaChangedEvent", PhotoDetailImageView.OnAlphaChangedEvent.class),
                }));

        // BaseDialog reacts to the stop event type that BaseActivity defines whenever that event
        // is posted while a dialog is registered.
        putIndex(new SimpleSubscriberInfo(BaseDialog.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onStopBaseActivityEvent", BaseActivity.OnStopBaseActivityEvent.class),
                }));

        // BaseFragment and the BaseActivity entry further down both subscribe to
        // BaseActivity.PlaceHolderEvent, so one post of it reaches every registered instance of
        // either class.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onPlaceHolderEvent", BaseActivity.PlaceHolderEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(SongsFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSingerClickEvent", SongsEvents.OnSingerClickEvent.class),
                        new SubscriberMethodInfo("onEpicaClickEvent", SongsEvents.OnEpicaClickEvent.class),
                }));

        // ComedyRadioUiView and ComedyRadioStreamService (next entry) subscribe to the same two
        // ComedyRadioEvents types under the same method names. Posting SetSongInfoEvent or
        // SetRadioTurnedEvent therefore updates the view and the service together when both are
        // registered.
        putIndex(new SimpleSubscriberInfo(ComedyRadioUiView.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("setSongInfoEvent", ComedyRadioEvents.SetSongInfoEvent.class),
                        new SubscriberMethodInfo("setRadioTurnedEvent", ComedyRadioEvents.SetRadioTurnedEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(ComedyRadioStreamService.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("setRadioTurnedEvent", ComedyRadioEvents.SetRadioTurnedEvent.class),
                        new SubscriberMethodInfo("setSongInfoEvent", ComedyRadioEvents.SetSongInfoEvent.class),
                }));

        // EnterCodeStageFragment is the only subscriber of the SMS event; AuthorizationActivity
        // below takes the other six authorization events.
        putIndex(new SimpleSubscriberInfo(EnterCodeStageFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSmsReceivedEvent", AuthorizationEvents$OnSmsReceivedEvent.class),
                }));

        // FeedDetailFragment has eight handlers. Its replay, replay-name, comment-actions and
        // load-more-comments handlers are repeated for LiveStreamDetailFragment and
        // StarDetailVideoFragment, so each of those four events reaches all three screens when
        // they are registered together.
        putIndex(new SimpleSubscriberInfo(FeedDetailFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReplayNameClickEvent", FeedEvents.OnReplayNameClickEvent.class),
                        new SubscriberMethodInfo("onReplayClickEvent", FeedEvents.OnReplayClickEvent.class),
                        new SubscriberMethodInfo("onCommentActionsShowEvent", FeedEvents.OnCommentActionsShowEvent.class),
                        new SubscriberMethodInfo("onPhotoClickEvent", FeedEvents.OnPhotoClickEvent.class),
                        new SubscriberMethodInfo("onLoadMoreCommentsClickEvent", FeedEvents.OnLoadMoreCommentsClickEvent.class),
                        new SubscriberMethodInfo("onQuizAnswerClickEvent", FeedEvents.OnQuizAnswerClickEvent.class),
                        new SubscriberMethodInfo("onVotingQuizEvent", FeedEvents.OnVotingQuizClickEvent.class),
                        new SubscriberMethodInfo("onVotingClickEvent", FeedEvents.OnVotingClickEvent.class),
                }));

        // All six authorization stage events go to this one activity.
        putIndex(new SimpleSubscriberInfo(AuthorizationActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowPhoneStageEvent", AuthorizationEvents$OnShowPhoneStageEvent.class),
                        new SubscriberMethodInfo("onPhoneStageDoneEvent", AuthorizationEvents$OnPhoneStageDoneEvent.class),
                        new SubscriberMethodInfo("onAuthMethodSelectedEvent", AuthorizationEvents$OnAuthMethodSelectedEvent.class),
                        new SubscriberMethodInfo("onCodeValidateEvent", AuthorizationEvents$OnCodeValidateEvent.class),
                        new SubscriberMethodInfo("onMailStageDoneEvent", AuthorizationEvents$OnMailStageDoneEvent.class),
                        new SubscriberMethodInfo("onNameStageDoneEvent", AuthorizationEvents$OnNameStageDoneEvent.class),
                }));

        // This list matches FeedFragment's entry below, method names included, so the same five
        // FeedEvents types are delivered to both fragments.
        putIndex(new SimpleSubscriberInfo(FeedSecretFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("OnVotingQuizEvent", FeedEvents.OnVotingQuizClickEvent.class),
                        new SubscriberMethodInfo("onVotingClickEvent", FeedEvents.OnVotingClickEvent.class),
                        new SubscriberMethodInfo("onQuizAnswerClickEvent", FeedEvents.OnQuizAnswerClickEvent.class),
                        new SubscriberMethodInfo("onGoToDetailClickEvent", FeedEvents.OnGoToDetailClickEvent.class),
                        new SubscriberMethodInfo("onPhotoClickEvent", FeedEvents.OnPhotoClickEvent.class),
                }));

        // MusicRadioUiView and MusicRadioStreamService both take SetRadioTurnedEvent and
        // SetMusicRadioInfo, but under different method names. Each name here is resolved only on
        // its own class, so the names must not be swapped between the two entries.
        putIndex(new SimpleSubscriberInfo(MusicRadioUiView.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSetRadioTurnedEvent", MusicRadioEvents.SetRadioTurnedEvent.class),
                        new SubscriberMethodInfo("onSetMusicRadioInfo", MusicRadioEvents.SetMusicRadioInfo.class),
                }));

        putIndex(new SimpleSubscriberInfo(LiveStreamListFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLiveStreamVideoClick", LiveStreamEvents.OnVideoClickEvent.class),
                }));

        // StarsEvents.OnVideoClickEvent is handled here and by StarDetailFragment, both through a
        // method named onVideoClickEvent.
        putIndex(new SimpleSubscriberInfo(StarDetailAllVideoFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onVideoClickEvent", StarsEvents.OnVideoClickEvent.class),
                }));

        // MainActivity is the only subscriber listed for the three DrawerEvents types and for
        // MainScreenEvents.OnToolbarMenuClickEvent.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onMenuItemClick", DrawerEvents.OnMenuClickEvent.class),
                        new SubscriberMethodInfo("onLoginClick", DrawerEvents.OnLoginClickEvent.class),
                        new SubscriberMethodInfo("onProfileClickEvent", DrawerEvents.OnProfileClickEvent.class),
                        new SubscriberMethodInfo("onToolbarMenuClickEvent", MainScreenEvents.OnToolbarMenuClickEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(LiveStreamDetailFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReplayNameClickEvent", FeedEvents.OnReplayNameClickEvent.class),
                        new SubscriberMethodInfo("onReplayClickEvent", FeedEvents.OnReplayClickEvent.class),
                        new SubscriberMethodInfo("onCommentActionsShowEvent", FeedEvents.OnCommentActionsShowEvent.class),
                        new SubscriberMethodInfo("onLoadMoreCommentsClickEvent", FeedEvents.OnLoadMoreCommentsClickEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(StarDetailVideoFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReplayNameClickEvent", FeedEvents.OnReplayNameClickEvent.class),
                        new SubscriberMethodInfo("onReplayClickEvent", FeedEvents.OnReplayClickEvent.class),
                        new SubscriberMethodInfo("onCommentActionsShowEvent", FeedEvents.OnCommentActionsShowEvent.class),
                        new SubscriberMethodInfo("onLoadMoreCommentsClickEvent", FeedEvents.OnLoadMoreCommentsClickEvent.class),
                }));

        // The three show-more events have no subscriber besides this activity.
        // ProjectDetailFragment below takes only FeedEvents types.
        putIndex(new SimpleSubscriberInfo(ProjectDetailActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowMorePersonsClickEvent", ProjectDetailEvents.OnShowMorePersonsClickEvent.class),
                        new SubscriberMethodInfo("onShowMoreEpisodesClickEvent", ProjectDetailEvents.OnShowMoreEpisodesClickEvent.class),
                        new SubscriberMethodInfo("onShowMoreSeasonsClickEvent", ProjectDetailEvents.OnShowMoreSeasonsClickEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(ProjectDetailFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onGoToDetailClickEvent", FeedEvents.OnGoToDetailClickEvent.class),
                        new SubscriberMethodInfo("onPhotoClickEvent", FeedEvents.OnPhotoClickEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(MusicRadioStreamService.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("setRadioTurnedEvent", MusicRadioEvents.SetRadioTurnedEvent.class),
                        new SubscriberMethodInfo("setSongInfoEvent", MusicRadioEvents.SetMusicRadioInfo.class),
                }));

        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onPlaceHolderEven", BaseActivity.PlaceHolderEvent.class),
                }));

        // PromoVotingFragment and its event class are written with full package names because
        // neither is imported. Its onVotingClickEvent takes
        // PromoVotingEvents.OnPromoVotingClickEvent, not the FeedEvents type that other fragments
        // use under the same method name.
        putIndex(new SimpleSubscriberInfo  (com.renleria.tntclub.screens.promo_voting.PromoVotingFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onVotingClickEvent", com.renleria.tntclub.screens.promo_voting.PromoVotingEvents.OnPromoVotingClickEvent.class),
                }));

        putIndex(new SimpleSubscriberInfo(FeedFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("OnVotingQuizEvent", FeedEvents.OnVotingQuizClickEvent.class),
                        new SubscriberMethodInfo("onVotingClickEvent", FeedEvents.OnVotingClickEvent.class),
                        new SubscriberMethodInfo("onQuizAnswerClickEvent", FeedEvents.OnQuizAnswerClickEvent.class),
                        new SubscriberMethodInfo("onGoToDetailClickEvent", FeedEvents.OnGoToDetailClickEvent.class),
                        new SubscriberMethodInfo("onPhotoClickEvent", FeedEvents.OnPhotoClickEvent.class),
                }));

        // StarDetailFragment has the longest list, nine handlers. It mixes StarsEvents with four
        // FeedEvents types shared with the feed fragments, so a voting, quiz-answer, go-to-detail
        // or photo event posted from the feed also reaches it while it is registered.
        putIndex(new SimpleSubscriberInfo(StarDetailFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowMoreProjectClickEvent", StarsEvents.OnShowMoreProjectClickEvent.class),
                        new SubscriberMethodInfo("onProjectClickEvent", StarsEvents.OnProjectClickEvent.class),
                        new SubscriberMethodInfo("onVotingClickEvent", FeedEvents.OnVotingClickEvent.class),
                        new SubscriberMethodInfo("onQuizAnswerClickEvent", FeedEvents.OnQuizAnswerClickEvent.class),
                        new SubscriberMethodInfo("onGoToDetailClickEvent", FeedEvents.OnGoToDetailClickEvent.class),
                        new SubscriberMethodInfo("onPhotoClickEvent", FeedEvents.OnPhotoClickEvent.class),
                        new SubscriberMethodInfo("onStarPhotoClickEvent", StarsEvents.OnStarPhotoClickEvent.class),
                        new SubscriberMethodInfo("onShowAllVideoClickEvent", StarsEvents.OnShowAllVideoClickEvent.class),
                        new SubscriberMethodInfo("onVideoClickEvent", StarsEvents.OnVideoClickEvent.class),
                }));

        // VotingEvents.OnVotingClickEvent is a different type from FeedEvents.OnVotingClickEvent
        // despite the same simple name, so this fragment receives only the former.
        putIndex(new SimpleSubscriberInfo(VotingFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onVotingClickEvent", VotingEvents.OnVotingClickEvent.class),
                }));
    }

    /**
     * HashMap.put replaces any earlier value for the same key, so listing a class twice would keep
     * only its last entry; each class appears once above.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public final SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // EventBus calls this once for each class level as it walks a subscriber's hierarchy. A
        // null result makes it scan that one class by reflection instead. For example, an unlisted
        // subclass of BaseFragment gets null here and is scanned itself; EventBus then moves up to
        // BaseFragment and finds its entry in this map.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
