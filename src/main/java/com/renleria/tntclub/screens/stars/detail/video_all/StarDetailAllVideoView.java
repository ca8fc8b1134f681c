package com.renleria.tntclub.screens.stars.detail.video_all;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;

import java.util.List;

/** The list of a star's videos, page by page. */
public interface StarDetailAllVideoView extends FragmentView {
    void addVideos(List<StarDetailVideoAttachment> videos);
}
