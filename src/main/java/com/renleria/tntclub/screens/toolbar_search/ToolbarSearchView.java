/*
 * View contract for a toolbar search activity. It has the usual activity accessors plus
 * setSuggestions, which accepts a list of the item type or any subtype.
 */
package com.renleria.tntclub.screens.toolbar_search;

import android.app.Activity;
import android.content.Context;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.ActivityView;

import java.util.List;

public interface ToolbarSearchView<T extends ToolbarSearchItem> extends ActivityView {
    @Override
    Activity getActivity();

    @Override
    Context getContext();

    @Override
    BasePresenter getPresenter();

    void setSuggestions(final List<? extends T> data);
}
