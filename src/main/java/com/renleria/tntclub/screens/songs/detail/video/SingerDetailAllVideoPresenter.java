package com.renleria.tntclub.screens.songs.detail.video;

import com.renleria.tntclub.screens.songs.core.SongsRepository;
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository;
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoPresenter;

import javax.inject.Inject;

/** All the videos of a singer, loaded page by page like a star's. */
public class SingerDetailAllVideoPresenter extends StarDetailAllVideoPresenter {

    @Inject SongsRepository songsRepository;

    public SingerDetailAllVideoPresenter(StarsRepository starsRepository, SongsRepository songsRepository) {
        super(starsRepository);
        this.songsRepository = songsRepository;
    }
}
