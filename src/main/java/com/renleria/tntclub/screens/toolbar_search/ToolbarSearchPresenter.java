/*
 * Abstract presenter for a toolbar search activity; each subclass decides in filterData how the
 * typed constraint filters its data.
 */
package com.renleria.tntclub.screens.toolbar_search;

import com.renleria.tntclub.base.presenter.ActivityPresenter;

public abstract class ToolbarSearchPresenter<T extends ToolbarSearchItem> extends ActivityPresenter<ToolbarSearchView<T>> {
    public ToolbarSearchPresenter() {

    }

    public abstract void filterData(CharSequence constraint);
}
