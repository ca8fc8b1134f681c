/*
 * Binds a section header in the star detail list: a title from a string resource and an optional
 * show-more link. Tapping the link posts the model's event to the default EventBus.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailHeaderModel;

import org.greenrobot.eventbus.EventBus;

public class StarDetailHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.header_text_view)
    TextView headerTextView;

    @BindView(R.id.show_more_text_view)
    TextView showMoreTextView;

    public StarDetailHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_header_view_holder);
        showMoreTextView.setOnClickListener(v -> {
            // Headers whose model has no event ignore the tap; the model is read at click time, so
            // the event belongs to the item currently bound.
            if (((StarDetailHeaderModel) model).getEvent() != null) {
                EventBus.getDefault().post(((StarDetailHeaderModel) model).getEvent());
            }
        });
    }

    @Override
    public void bind(Object data) {
        StarDetailHeaderModel starDetailHeaderModel = (StarDetailHeaderModel) data;
        super.bind(starDetailHeaderModel);
        // GONE rather than INVISIBLE, so a header without more items reserves no space for the
        // link.
        showMoreTextView.setVisibility(starDetailHeaderModel.isHasMore() ? View.VISIBLE : View.GONE);
        headerTextView.setText(starDetailHeaderModel.getHeaderTextResId());
    }
}
