/*
 * Holder for the header row: shows the model's header image in a TntProjectImageView and releases
 * that image on unbind.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.list.adapter.StarsHeaderModel;
import com.renleria.tntclub.ui.TntProjectImageView;

public class StarsProjectHeaderViewHolder extends BaseViewHolder<StarsHeaderModel> {
  /**
   * Assigned by StarsProjectHeaderViewHolder_ViewBinding from id header_image_view; it is not
   * private, so that class can set it.
   */
  TntProjectImageView headerImageView;

  public StarsProjectHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.feed_project_header_view_holder);
  }

  @Override
  public void bind(StarsHeaderModel model) {
    super.bind(model);

    headerImageView.bind(model.getHeaderImage(), "projectheader");
  }

  @Override
  public void unbind() {
    super.unbind();

    headerImageView.unbind();
  }
}
