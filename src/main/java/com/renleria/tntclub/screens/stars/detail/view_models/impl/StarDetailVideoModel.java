/*
 * Wraps one video of a star's video section. Its row id is built from the attachment's id, so each
 * row is keyed by its video.
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;
import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** A video of the star, knowing whether it is the first or last of the section. */
public final class StarDetailVideoModel extends BaseStarDetailViewModel {
    private final StarDetailVideoAttachment videoAttachment;
    private final boolean last;
    private final boolean first;

    /**
     * The flags come in the order last, then first; a section of a single video passes true for
     * both.
     */
    public StarDetailVideoModel(StarDetailVideoAttachment videoAttachment, boolean last, boolean first) {
        // The attachment must not be null: its id is read here, so a null throws a
        // NullPointerException before anything is stored.
        super("video" + videoAttachment.getId(), StarDetailViewTypes.VIDEO);
        this.videoAttachment = videoAttachment;
        this.last = last;
        this.first = first;
    }

    public StarDetailVideoAttachment getVideoAttachment() {
        return videoAttachment;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isFirst() {
        return first;
    }
}
