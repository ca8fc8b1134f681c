/*
 * Common base for rows of the stars list: each row carries a fixed view type and a list of image
 * models that subclasses fill for image preloading.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

import java.util.ArrayList;

public abstract class BaseStarsAdapterModel {
  private StarsViewType viewType;
  /**
   * Starts empty, and rows without images leave it empty, so the preloader gets nothing for them.
   */
  protected ArrayList<StarsListImageModel> imageModels;

  public BaseStarsAdapterModel(StarsViewType viewType) {
    this.viewType = viewType;

    imageModels = new ArrayList<>();
  }

  public StarsViewType getViewType() {
    return viewType;
  }

  public ArrayList<StarsListImageModel> getImageModels() {
    return imageModels;
  }
}
