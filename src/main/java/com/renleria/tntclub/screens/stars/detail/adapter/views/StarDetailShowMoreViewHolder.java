/*
 * Footer row of a star's project list. A tap reaches onShowMoreClick through the binding class and
 * posts an OnShowMoreProjectClickEvent with no payload to the default EventBus.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.ViewGroup;

import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailShowMoreModel;

import org.greenrobot.eventbus.EventBus;

public class StarDetailShowMoreViewHolder extends BaseViewHolder<StarDetailShowMoreModel> {

    public StarDetailShowMoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_show_more_view_holder);
    }

    /**
     * StarDetailShowMoreViewHolder_ViewBinding attaches the click on R.id.text_view to this
     * method.
     */
    @OnClick
    public void onShowMoreClick() {
        EventBus.getDefault().post(new StarsEvents.OnShowMoreProjectClickEvent());
    }
}
