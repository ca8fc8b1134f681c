/*
 * Reuses the star detail page for a singer and changes only where its "all videos" click leads. It
 * remembers the singer's name once the details arrive, and on the click opens the singer's video
 * screen with the "starId" argument and that name.
 */
package com.renleria.tntclub.screens.songs.detail;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.tntclub.screens.songs.core.SongsNavigator;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse;
import com.renleria.tntclub.screens.stars.detail.StarDetailFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * A singer of the song contest, shown as a star's page; its "all videos" opens the singer's video
 * list.
 */
@FragmentWithArgs
public class SingerDetailFragment extends StarDetailFragment {

    /**
     * Null until showStarDetailInfo runs, so a click before the details load passes a null name.
     */
    private String singerName;

    @Override
    public void showStarDetailInfo(StarDetailResponse starDetailResponse) {
        super.showStarDetailInfo(starDetailResponse);
        singerName = starDetailResponse.getName();
    }

    @Override
    @Subscribe
    public void onShowAllVideoClickEvent(StarsEvents.OnShowAllVideoClickEvent event) {
        SongsNavigator.openSingerDetailAllVideoActivity(this, getArguments().getLong("starId"), singerName);
    }
}
