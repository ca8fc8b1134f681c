package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** A gap between sections; the index (rows before it) keeps its id apart from the others. */
public final class StarSeparatorModel extends BaseStarDetailViewModel {
    public StarSeparatorModel(int index) {
        super("separator" + index, StarDetailViewTypes.SEPARATOR);
    }
}
