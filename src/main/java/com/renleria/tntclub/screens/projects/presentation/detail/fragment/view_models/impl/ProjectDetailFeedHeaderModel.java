/*
 * Row model without data for the feed title. Every instance has the same fixed id and the
 * FEED_HEADER view type.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

/** The title row above the project's feed. */
public final class ProjectDetailFeedHeaderModel extends ProjectDetailViewModel {
    public ProjectDetailFeedHeaderModel() {
        super("ProjectDetailFeedHeaderModel", ProjectDetailViewTypes.FEED_HEADER);
    }
}
