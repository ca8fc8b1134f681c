package com.renleria.tntclub.screens.stars.list.adapter;

import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem;

public class StarsItemsModel extends BaseStarsAdapterModel {
  private StarListItem listItem;
  /**
   * Horizontal scroll position. The inner holder saves it on scroll state changes and restores it
   * on bind. It starts at 0.
   */
  private int firstVisibleItem;

  public StarsItemsModel(StarListItem listItem) {
    super(StarsViewType.STARS);

    this.listItem = listItem;
  }

  public int getFirstVisibleItem() {
    return firstVisibleItem;
  }

  public void setFirstVisibleItem(int firstVisibleItem) {
    this.firstVisibleItem = firstVisibleItem;
  }

  public StarListItem getListItem() {
    return listItem;
  }
}
