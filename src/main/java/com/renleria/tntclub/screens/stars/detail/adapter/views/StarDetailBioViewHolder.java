/*
 * Shows a star's biography in an expandable text block and keeps its expanded state in the bound
 * StarDetailBioModel. The layout reports a read-more tap, the holder writes it to the model, and
 * the next bind reads it back, so a recycled holder restores the same state.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.views.ExpandableTextLayout;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailBioModel;

public class StarDetailBioViewHolder extends BaseViewHolder {

    @BindView(R.id.expandable_text_layout)
    ExpandableTextLayout expandableTextLayout;

    public StarDetailBioViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_bio_view_holder);
        // The listener reads the holder's current model at click time, so it always acts on the
        // item bound last; taps on the text itself do nothing.
        expandableTextLayout.setExpandableTextClickListener(new ExpandableTextLayout.ExpandableTextClickListener() {
            @Override
            public void onTextClick() {}
            @Override
            public boolean onReadMoreClick(boolean expanded) {
                ((StarDetailBioModel) model).setTextExpanded();
                return false;
            }
        });
    }

    @Override
    public void bind(Object data) {
        StarDetailBioModel starDetailBioModel = (StarDetailBioModel) data;
        super.bind(starDetailBioModel);
        // Taking the expanded flag from the model is what lets a rebind show the text as the user
        // left it.
        expandableTextLayout.bind(
                starDetailBioModel.getText(),
                starDetailBioModel.isTextExpanded(),
                false,
                null,
                null
        );
    }
}
