/*
 * A row with no data of its own, only the fixed id "showMore" and the SHOW_MORE view type.
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** Under the collapsed projects: shows them all. */
public final class StarDetailShowMoreModel extends BaseStarDetailViewModel {
    public StarDetailShowMoreModel() {
        super("showMore", StarDetailViewTypes.SHOW_MORE);
    }
}
