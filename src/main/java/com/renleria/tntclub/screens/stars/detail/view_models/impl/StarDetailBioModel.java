/*
 * Holds the biography row of a star's page: its text and an expanded flag that only turns on.
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** The star's biography; it stays expanded once the reader opened it. */
public final class StarDetailBioModel extends BaseStarDetailViewModel {
    private final String text;
    private boolean textExpanded;

    public StarDetailBioModel(String text) {
        // The id is the constant "bio" for every instance.
        super("bio", StarDetailViewTypes.BIO);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isTextExpanded() {
        return textExpanded;
    }

    /**
     * Nothing sets the flag back to collapsed; only a newly built model starts collapsed again.
     */
    public void setTextExpanded() {
        textExpanded = true;
    }
}
