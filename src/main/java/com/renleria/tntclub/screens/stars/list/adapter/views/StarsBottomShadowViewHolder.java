/*
 * Holder for the shadow row: inflates stars_bottom_shadow_view_holder and adds no binding of its
 * own beyond the base holder.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.list.adapter.BaseStarsAdapterModel;

public class StarsBottomShadowViewHolder extends BaseViewHolder<BaseStarsAdapterModel> {

  public StarsBottomShadowViewHolder(ViewGroup parent) {
    super(parent, R.layout.stars_bottom_shadow_view_holder);
  }
}
