/*
 * Reuses the star all-video screen with a singer-specific presenter. Member injection fills the
 * presenter field, and getPresenter returns it in place of the parent's presenter.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoFragment;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import javax.inject.Inject;

@FragmentWithArgs
public class SingerDetailAllVideoFragment extends StarDetailAllVideoFragment {

    @Inject SingerDetailAllVideoPresenter presenter;

    @Override
    public SingerDetailAllVideoPresenter getPresenter() {
        return presenter;
    }
}
