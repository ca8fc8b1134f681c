/*
 * Carries the feed load's failure to ProjectsDetailFeedErrorViewHolder, which turns it into a
 * message. The fixed id and the FEED_ERROR type give every instance the same identity and view
 * type.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

/** Shown in place of the feed when it failed to load. */
public final class ProjectDetailFeedErrorModel extends ProjectDetailViewModel {
    private final Throwable throwable;

    public ProjectDetailFeedErrorModel(Throwable throwable) {
        super("ProjectDetailFeedErrorModel", ProjectDetailViewTypes.FEED_ERROR);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
