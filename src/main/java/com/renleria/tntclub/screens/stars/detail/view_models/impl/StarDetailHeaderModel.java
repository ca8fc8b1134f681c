/*
 * Describes a section header row: a string resource for its title, a flag for whether the section
 * has more items, and an event object.
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import androidx.annotation.StringRes;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** A section title; its show-more control, when there is more, posts the event. */
public final class StarDetailHeaderModel extends BaseStarDetailViewModel {
    /**
     * Typed as Object, so whatever handles it must recognise its class.
     */
    private final Object event;
    private final int headerTextResId;
    private final boolean hasMore;

    public StarDetailHeaderModel(String id, Object event, @StringRes int headerTextResId, boolean hasMore) {
        // The prefix keeps a header's id apart from other rows built from the same section id; id
        // "videos" gives "headervideos".
        super("header" + id, StarDetailViewTypes.HEADER);
        this.event = event;
        this.headerTextResId = headerTextResId;
        this.hasMore = hasMore;
    }

    public Object getEvent() {
        return event;
    }

    public int getHeaderTextResId() {
        return headerTextResId;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
