/*
 * Row model for one episode, drawn by ProjectVideoViewHolder. Its id is "video" plus the episode
 * id. The divider flag can be set either way, but setFirst only turns first on, so an instance
 * marked first stays first.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;
import com.renleria.tntclub.screens.video.domain.model.Episode;

/**
 * An episode or a full video of the project.
 */
public final class ProjectDetailVideoModel extends ProjectDetailViewModel {
    private final Episode episode;
    private boolean showDivider;
    private boolean first;

    public ProjectDetailVideoModel(Episode episode) {
        super("video" + episode.getId(), ProjectDetailViewTypes.VIDEO);
        this.episode = episode;
    }

    public Episode getEpisode() {
        return episode;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst() {
        first = true;
    }
}
